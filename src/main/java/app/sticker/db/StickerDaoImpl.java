/*
 * Implements StickerDao for the sticker table through the database object __db and three helpers:
 * an insert-or-replace adapter and two reusable delete statements. Every method first calls
 * __db.b(). Writes then run between __db.c() and a finally-block __db.k(), and __db.o() is reached
 * only when the statement returns normally. Reads build a query with d0.l from the SQL and its
 * placeholder count and open a cursor through __db.n. They map each row to a Sticker column by
 * column and, in finally, close the cursor and call v() on the query.
 */
package app.sticker.db;

import android.database.Cursor;

import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import l1.b0_2;
import l1.d0;

import n1.b_2;

import p1.e_2;

public final class StickerDaoImpl implements StickerDao {
    /**
     * Every query and write in this class goes through this object.
     */
    public final b0_2 __db;

    /**
     * Built once here and reused by every insert.
     */
    public final StickerInsertionAdapter __insertionAdapterOfSticker;

    public final StickerDeleteByIdStatement __preparedStmtOfDeleteById;

    public final StickerDeleteByPidStatement __preparedStmtOfDeleteByPid;

    public StickerDaoImpl(b0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfSticker = new StickerInsertionAdapter(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteById = new StickerDeleteByIdStatement(__db);
        this.__preparedStmtOfDeleteByPid = new StickerDeleteByPidStatement(__db);
    }

    @Override
    public void insert(final Sticker sticker) {
        // Same order as the other writes: b(), c(), the work, o() on success, then k() in finally
        // whether or not the work threw.
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfSticker.f(sticker);
            // If f throws, o() is skipped, while k() in finally still runs.
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public int deleteById(final int sid) {
        __db.b();
        // The helper hands out a statement that is given back through d in finally, after k().
        final e_2 _stmt = __preparedStmtOfDeleteById.a();
        int _argIndex = 1;
        // Placeholders are 1-based, so the id fills the single ? in the helper's SQL.
        _stmt.B(_argIndex, sid);
        __db.c();
        try {
            // Whatever m() yields for the bound statement becomes this method's return value.
            final int _result = _stmt.m();
            __db.o();
            return _result;
        } finally {
            __db.k();
            __preparedStmtOfDeleteById.d(_stmt);
        }
    }

    @Override
    public void deleteByPid(final int pid) {
        __db.b();
        final e_2 _stmt = __preparedStmtOfDeleteByPid.a();
        int _argIndex = 1;
        _stmt.B(_argIndex, pid);
        __db.c();
        try {
            // Unlike deleteById, the value from m() is discarded.
            _stmt.m();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfDeleteByPid.d(_stmt);
        }
    }

    @Override
    public List<Sticker> getAll() {
        final String _sql = "SELECT * FROM sticker";
        // The second argument is the placeholder count, which is zero here.
        final d0 _statement = d0.l(_sql, 0);
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            // Column positions are fetched by name once, before the loop, and reused for every
            // row, so the column order of SELECT * does not matter.
            final int _cursorIndexOfSid = b_2.a(_cursor, "sid");
            final int _cursorIndexOfResultFileSource = b_2.a(_cursor, "resultFileSource");
            final int _cursorIndexOfVersion = b_2.a(_cursor, "version");
            final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
            final int _cursorIndexOfCid = b_2.a(_cursor, "cid");
            final int _cursorIndexOfBgImagePath = b_2.a(_cursor, "bgImagePath");
            // Presized from the row count. An empty table yields an empty list, not null.
            final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Sticker _item;
                _item = new Sticker();
                final int _tmpSid;
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _item.sid = _tmpSid;
                final String _tmpResultFileSource;
                // The two text columns are checked for SQL NULL and mapped to a Java null. The int
                // columns are read directly.
                if (_cursor.isNull(_cursorIndexOfResultFileSource)) {
                    _tmpResultFileSource = null;
                } else {
                    _tmpResultFileSource = _cursor.getString(_cursorIndexOfResultFileSource);
                }
                _item.resultFileSource = _tmpResultFileSource;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.version = _tmpVersion;
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.pid = _tmpPid;
                final int _tmpCid;
                _tmpCid = _cursor.getInt(_cursorIndexOfCid);
                _item.cid = _tmpCid;
                final String _tmpBgImagePath;
                if (_cursor.isNull(_cursorIndexOfBgImagePath)) {
                    _tmpBgImagePath = null;
                } else {
                    _tmpBgImagePath = _cursor.getString(_cursorIndexOfBgImagePath);
                }
                _item.bgImagePath = _tmpBgImagePath;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Runs after the cursor is closed, on every exit path including exceptions.
            _statement.v();
        }
    }

    @Override
    public Sticker getById(final int sid) {
        // With an int bound, IS behaves like = for matching sids.
        final String _sql = "SELECT * FROM sticker WHERE sid IS ?";
        final d0 _statement = d0.l(_sql, 1);
        int _argIndex = 1;
        _statement.B(_argIndex, sid);
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            final int _cursorIndexOfSid = b_2.a(_cursor, "sid");
            final int _cursorIndexOfResultFileSource = b_2.a(_cursor, "resultFileSource");
            final int _cursorIndexOfVersion = b_2.a(_cursor, "version");
            final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
            final int _cursorIndexOfCid = b_2.a(_cursor, "cid");
            final int _cursorIndexOfBgImagePath = b_2.a(_cursor, "bgImagePath");
            final Sticker _result;
            // Only the first row is used. If no row matches, the method returns null, so callers
            // must check for it.
            if(_cursor.moveToFirst()) {
                _result = new Sticker();
                final int _tmpSid;
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _result.sid = _tmpSid;
                final String _tmpResultFileSource;
                if (_cursor.isNull(_cursorIndexOfResultFileSource)) {
                    _tmpResultFileSource = null;
                } else {
                    _tmpResultFileSource = _cursor.getString(_cursorIndexOfResultFileSource);
                }
                _result.resultFileSource = _tmpResultFileSource;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _result.version = _tmpVersion;
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _result.pid = _tmpPid;
                final int _tmpCid;
                _tmpCid = _cursor.getInt(_cursorIndexOfCid);
                _result.cid = _tmpCid;
                final String _tmpBgImagePath;
                if (_cursor.isNull(_cursorIndexOfBgImagePath)) {
                    _tmpBgImagePath = null;
                } else {
                    _tmpBgImagePath = _cursor.getString(_cursorIndexOfBgImagePath);
                }
                _result.bgImagePath = _tmpBgImagePath;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public List<Sticker> getByPid(final int pid) {
        // Can match many rows. All of them are mapped into the returned list, which is empty when
        // none match.
        final String _sql = "SELECT * FROM sticker WHERE pid = ?";
        final d0 _statement = d0.l(_sql, 1);
        int _argIndex = 1;
        _statement.B(_argIndex, pid);
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            final int _cursorIndexOfSid = b_2.a(_cursor, "sid");
            final int _cursorIndexOfResultFileSource = b_2.a(_cursor, "resultFileSource");
            final int _cursorIndexOfVersion = b_2.a(_cursor, "version");
            final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
            final int _cursorIndexOfCid = b_2.a(_cursor, "cid");
            final int _cursorIndexOfBgImagePath = b_2.a(_cursor, "bgImagePath");
            final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Sticker _item;
                _item = new Sticker();
                final int _tmpSid;
                _tmpSid = _cursor.getInt(_cursorIndexOfSid);
                _item.sid = _tmpSid;
                final String _tmpResultFileSource;
                if (_cursor.isNull(_cursorIndexOfResultFileSource)) {
                    _tmpResultFileSource = null;
                } else {
                    _tmpResultFileSource = _cursor.getString(_cursorIndexOfResultFileSource);
                }
                _item.resultFileSource = _tmpResultFileSource;
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item.version = _tmpVersion;
                final int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                _item.pid = _tmpPid;
                final int _tmpCid;
                _tmpCid = _cursor.getInt(_cursorIndexOfCid);
                _item.cid = _tmpCid;
                final String _tmpBgImagePath;
                if (_cursor.isNull(_cursorIndexOfBgImagePath)) {
                    _tmpBgImagePath = null;
                } else {
                    _tmpBgImagePath = _cursor.getString(_cursorIndexOfBgImagePath);
                }
                _item.bgImagePath = _tmpBgImagePath;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public int getMaxSid() {
        // An aggregate without GROUP BY yields exactly one row, even on an empty table.
        final String _sql = "SELECT MAX(sid) FROM sticker";
        final d0 _statement = d0.l(_sql, 0);
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The aggregate column is read by position, since no column name is used for it.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }
}
