/*
 * Supplies the insert-or-replace SQL for a sticker row and binds a Sticker's six fields to it.
 * Because of OR REPLACE, a row that conflicts with an existing one replaces it instead of failing.
 */
package app.sticker.db;

import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import l1.b0_2;
import l1.n_2;

import p1.e_2;

public final class StickerInsertionAdapter extends n_2 {
    public StickerInsertionAdapter(b0_2 __db) {
        super(__db);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `Sticker` (`sid`,`resultFileSource`,`version`,`pid`,`cid`,`bgImagePath`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void e(final e_2 statement, final Object value) {
        final Sticker entity = (Sticker) value;
        // Placeholder numbers follow the column list: 1 sid, 2 resultFileSource, 3 version, 4 pid,
        // 5 cid, 6 bgImagePath.
        statement.B(1, entity.sid);
        // Null strings take the p path and non-null ones take k, for both nullable text columns.
        if (entity.resultFileSource == null) {
            statement.p(2);
        } else {
            statement.k(2, entity.resultFileSource);
        }
        statement.B(3, entity.version);
        statement.B(4, entity.pid);
        statement.B(5, entity.cid);
        if (entity.bgImagePath == null) {
            statement.p(6);
        } else {
            statement.k(6, entity.bgImagePath);
        }
    }
}
