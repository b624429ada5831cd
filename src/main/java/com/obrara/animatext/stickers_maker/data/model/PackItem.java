/*
 * Gathers a pack's name, author, version and pid with a thumbnail Sticker and the pack's sticker
 * list into one item.
 */
package com.obrara.animatext.stickers_maker.data.model;

import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.util.List;

public class PackItem {

    public Sticker thumbnail;
    public String packName;
    public String packAuthor;
    /**
     * Passed in separately from stickers; nothing here keeps it equal to stickers.size().
     */
    public int stickerCount;
    public int pid;
    public int packVersion;
    public List<Sticker> stickers;
    /**
     * Defaults to false and no constructor sets it, so it must be assigned directly.
     */
    public boolean isAdsItem = false;

    public PackItem() {
    }

    public PackItem(Sticker thumbnail, String packName, String packAuthor, int stickerCount, int pid, int packVersion, List<Sticker> stickers) {
        this.thumbnail = thumbnail;
        this.packName = packName;
        this.packAuthor = packAuthor;
        this.stickerCount = stickerCount;
        this.pid = pid;
        this.packVersion = packVersion;
        this.stickers = stickers;
    }

    /**
     * Leaves out stickers and isAdsItem.
     */
    @Override
    public String toString() {
        return "PackItem{" +
                "thumbnail=" + thumbnail +
                ", packName='" + packName + '\'' +
                ", packAuthor='" + packAuthor + '\'' +
                ", stickerCount=" + stickerCount +
                ", pid=" + pid +
                ", packVersion=" + packVersion +
                '}';
    }
}
