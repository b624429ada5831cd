/*
 * Supplies the SQL for a reusable statement deleting every sticker whose pid matches one bound
 * value.
 */
package app.sticker.db;

import l1.b0_2;
import l1.f0_2;

public final class StickerDeleteByPidStatement extends f0_2 {
    public StickerDeleteByPidStatement(b0_2 __db) {
        super(__db);
    }

    @Override
    public String c() {
        return "DELETE FROM Sticker WHERE pid == ?";
    }
}
