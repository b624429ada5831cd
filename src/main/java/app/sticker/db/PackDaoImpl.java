/*
 * Reads and writes rows of the pack table through __db. Writes use statements built once in the
 * constructor: insert goes through the insertion adapter, while update and deleteById bind a
 * prepared statement. Reads build a new d0 query on each call, and query() maps every cursor row
 * to a Pack. Insert and update both use bindFields and differ only in where pid goes: it is the
 * first INSERT column and the last UPDATE placeholder. Each write calls __db.b(), then runs
 * between __db.c() and __db.k(), and calls o() only after the statement returns.
 */
package app.sticker.db;

import android.database.Cursor;

import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;

import java.util.ArrayList;
import java.util.List;

import l1.b0_2;
import l1.d0;
import l1.f0_2;
import l1.n_2;

import n1.b_2;

import p1.e_2;

/**
 * Room-style DAO for the pack table, written like StickerDaoImpl.
 */
public final class PackDaoImpl implements PackDao {
    public final b0_2 __db;

    public final n_2 __insertionAdapterOfPack;

    public final f0_2 __preparedStmtOfUpdate;

    public final f0_2 __preparedStmtOfDeleteById;

    public PackDaoImpl(b0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPack = new n_2(__db) {
            @Override
            public String c() {
                // OR REPLACE means a row that clashes on a unique or primary key is replaced, not
                // rejected. Placeholders 1 to 6 follow the column list.
                return "INSERT OR REPLACE INTO `Pack` (`pid`,`name`,`author`,`version`,`tid`,`addedToWhatsapp`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(final e_2 statement, final Object value) {
                final Pack entity = (Pack) value;
                statement.B(1, entity.pid);
                // With first = 2, name goes to 2, author to 3, version to 4, tid to 5 and
                // addedToWhatsapp to 6, matching the INSERT columns after pid.
                bindFields(statement, entity, 2);
            }
        };
        this.__preparedStmtOfUpdate = new f0_2(__db) {
            @Override
            public String c() {
                return "UPDATE `Pack` SET `name` = ?,`author` = ?,`version` = ?,`tid` = ?,`addedToWhatsapp` = ? WHERE `pid` = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new f0_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM pack WHERE pid IS ?";
            }
        };
    }

    /**
     * Binds name, author, version, tid and addedToWhatsapp from index first on.
     */
    public static void bindFields(final e_2 statement, final Pack entity, final int first) {
        // A null name uses the separate p() call with no value instead of k() with the string.
        // Author below follows the same rule.
        if (entity.name == null) {
            statement.p(first);
        } else {
            statement.k(first, entity.name);
        }
        if (entity.author == null) {
            statement.p(first + 1);
        } else {
            statement.k(first + 1, entity.author);
        }
        statement.B(first + 2, entity.version);
        statement.B(first + 3, entity.tid);
        // The flag is stored as 1 or 0, and query() reads any nonzero value back as true.
        statement.B(first + 4, entity.addedToWhatsapp ? 1 : 0);
    }

    @Override
    public void insert(final Pack pack) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfPack.f(pack);
            __db.o();
        } finally {
            // k() is in finally, so it runs even when f() throws. o() is reached only when f()
            // returns.
            __db.k();
        }
    }

    @Override
    public void update(final Pack pack) {
        __db.b();
        final e_2 _stmt = __preparedStmtOfUpdate.a();
        bindFields(_stmt, pack, 1);
        // bindFields fills placeholders 1 to 5, so pid takes 6, the WHERE placeholder.
        _stmt.B(6, pack.pid);
        __db.c();
        try {
            _stmt.m();
            __db.o();
        } finally {
            __db.k();
            // The statement goes back through d() after k(), inside finally, so this also happens
            // when m() throws.
            __preparedStmtOfUpdate.d(_stmt);
        }
    }

    @Override
    public void deleteById(final int pid) {
        __db.b();
        final e_2 _stmt = __preparedStmtOfDeleteById.a();
        _stmt.B(1, pid);
        __db.c();
        try {
            _stmt.m();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfDeleteById.d(_stmt);
        }
    }

    @Override
    public List<Pack> getAll() {
        final d0 _statement = d0.l("SELECT * FROM pack", 0);
        return query(_statement);
    }

    @Override
    public Pack getById(final int pid) {
        final d0 _statement = d0.l("SELECT * FROM pack WHERE pid IS ?", 1);
        _statement.B(1, pid);
        final List<Pack> _result = query(_statement);
        // No row gives null. When several rows match, only the first one the cursor returns is
        // kept.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public int getMaxPid() {
        // An empty table gives one row holding NULL, which getInt reads as 0.
        final d0 _statement = d0.l("SELECT MAX(pid) FROM pack", 0);
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            // MAX always yields one row, so the 0 after moveToFirst only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    public final List<Pack> query(final d0 _statement) {
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
            final int _cursorIndexOfName = b_2.a(_cursor, "name");
            final int _cursorIndexOfAuthor = b_2.a(_cursor, "author");
            final int _cursorIndexOfVersion = b_2.a(_cursor, "version");
            final int _cursorIndexOfTid = b_2.a(_cursor, "tid");
            final int _cursorIndexOfAdded = b_2.a(_cursor, "addedToWhatsapp");
            final List<Pack> _result = new ArrayList<Pack>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Pack _item = new Pack();
                _item.pid = _cursor.getInt(_cursorIndexOfPid);
                _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                _item.author = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                _item.version = _cursor.getInt(_cursorIndexOfVersion);
                _item.tid = _cursor.getInt(_cursorIndexOfTid);
                _item.addedToWhatsapp = _cursor.getInt(_cursorIndexOfAdded) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and v() is called in finally, both on a normal return and on an
            // exception.
            _statement.v();
        }
    }
}
