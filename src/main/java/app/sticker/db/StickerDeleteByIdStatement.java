/*
 * Supplies the SQL for a reusable statement that deletes stickers matching one bound sid.
 */
package app.sticker.db;

import l1.b0_2;
import l1.f0_2;

public final class StickerDeleteByIdStatement extends f0_2 {
    public StickerDeleteByIdStatement(b0_2 __db) {
        super(__db);
    }

    @Override
    public String c() {
        return "DELETE FROM sticker WHERE sid IS ?";
    }
}
