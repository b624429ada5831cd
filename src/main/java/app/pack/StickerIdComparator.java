/*
 * Orders Sticker objects by ascending sid through one shared INSTANCE; PackImporter sorts exported
 * stickers with it before giving them fresh ids.
 */
package app.pack;

import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.util.Comparator;

public final class StickerIdComparator implements Comparator<Sticker> {
    public static final StickerIdComparator INSTANCE = new StickerIdComparator();

    @Override // java.util.Comparator
    public final int compare(Sticker lhs, Sticker rhs) {
        return lhs.sid - rhs.sid;
    }
}
