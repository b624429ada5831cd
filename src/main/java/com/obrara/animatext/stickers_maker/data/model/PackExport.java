/*
 * Bundles a Pack with its stickers and their configurations so the three can be passed around as
 * one value.
 */
package com.obrara.animatext.stickers_maker.data.model;

import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.util.List;

public class PackExport {

    public Pack pack;
    public List<Sticker> stickers;
    public List<Configuration> configurations;

    /**
     * Stores the given references as they are; the lists are not copied, so later changes to them
     * show here.
     */
    public PackExport(Pack pack, List<Sticker> stickers, List<Configuration> configurations) {
        this.pack = pack;
        this.stickers = stickers;
        this.configurations = configurations;
    }

    @Override
    public String toString() {
        return "PackExport{" +
                "pack=" + pack +
                ", stickers=" + stickers +
                ", configurations=" + configurations +
                '}';
    }
}
