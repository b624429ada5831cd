/*
 * Holds the StickerPackFragment and the Pack that this PackActionDialog.Listener is bound to; both
 * are fixed at construction.
 */
package sticker;

import com.obrara.animatext.stickers_maker.data.db.model.Pack;

import ui.pack.PackActionDialog;

public final class PackCallback implements PackActionDialog.Listener {
    public final StickerPackFragment fragment;
    public final Pack pack;

    public PackCallback(StickerPackFragment fragment, Pack pack) {
        this.fragment = fragment;
        this.pack = pack;
    }
}
