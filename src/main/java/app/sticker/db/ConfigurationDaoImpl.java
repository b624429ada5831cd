/*
 * Saves, deletes and loads Configuration rows by cid. insert turns the text, animation and color
 * configs into strings through their converters and the image position into Gson JSON, then writes
 * all five columns at once. getById reverses this for the first matching row, using the same
 * converters and Gson. Each method runs its statement inside try/finally, so __db.k() runs even
 * when the statement throws.
 */
package app.sticker.db;

import android.database.Cursor;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.db.dao.ConfigurationDao;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.util.converter.AnimationConfigConverter;
import com.obrara.animatext.stickers_maker.util.converter.ColorConfigConverter;
import com.obrara.animatext.stickers_maker.util.converter.TextConfigConverter;

import l1.b0_2;
import l1.d0;
import l1.f0_2;
import l1.n_2;

import n1.b_2;

import p1.e_2;

/**
 * Room-style DAO for the configuration table, written like StickerDaoImpl. The text, animation,
 * color and image position columns hold JSON made by the converters.
 */
public final class ConfigurationDaoImpl implements ConfigurationDao {
    public final b0_2 __db;

    public final n_2 __insertionAdapterOfConfiguration;

    public final f0_2 __preparedStmtOfDeleteById;

    /**
     * One converter of each kind per DAO, shared by insert and getById, so a saved config is read
     * back through the matching converter.
     */
    public final TextConfigConverter __textConfigConverter = new TextConfigConverter();

    public final AnimationConfigConverter __animationConfigConverter = new AnimationConfigConverter();

    public final ColorConfigConverter __colorConfigConverter = new ColorConfigConverter();

    public ConfigurationDaoImpl(b0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfiguration = new n_2(__db) {
            @Override
            public String c() {
                // With INSERT OR REPLACE, a row that breaks a uniqueness constraint replaces the
                // old row instead of failing.
                return "INSERT OR REPLACE INTO `Configuration` (`cid`,`text`,`animation`,`color`,`imagePosition`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(final e_2 statement, final Object value) {
                final Configuration entity = (Configuration) value;
                statement.B(1, entity.cid);
                bindText(statement, 2, __textConfigConverter.fromTextConfig(entity.text));
                bindText(statement, 3, __animationConfigConverter.fromAnimationConfig(entity.animation));
                bindText(statement, 4, __colorConfigConverter.fromColorConfig(entity.color));
                // Gson writes a null imagePosition as the text "null", not as SQL NULL, so this
                // column never takes bindText's null branch.
                bindText(statement, 5, new Gson().toJson(entity.imagePosition));
            }
        };
        this.__preparedStmtOfDeleteById = new f0_2(__db) {
            @Override
            public String c() {
                // In SQLite, IS compares like = but also matches NULL.
                return "DELETE FROM configuration WHERE cid IS ?";
            }
        };
    }

    /**
     * Binds null through statement.p and any other string through statement.k, so a null converter
     * result is handled apart from a string.
     */
    public static void bindText(final e_2 statement, final int index, final String value) {
        if (value == null) {
            statement.p(index);
        } else {
            statement.k(index, value);
        }
    }

    @Override
    public void insert(final Configuration config) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfConfiguration.f(config);
            // __db.o() runs only when the insert returned without throwing. __db.k() runs in
            // either case.
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public int deleteById(final int cid) {
        __db.b();
        // The statement is fetched and bound before __db.c(). It is handed back through d in
        // finally, after __db.k(), even when m() throws.
        final e_2 _stmt = __preparedStmtOfDeleteById.a();
        _stmt.B(1, cid);
        __db.c();
        try {
            final int _result = _stmt.m();
            __db.o();
            return _result;
        } finally {
            __db.k();
            __preparedStmtOfDeleteById.d(_stmt);
        }
    }

    @Override
    public Configuration getById(final int cid) {
        final d0 _statement = d0.l("SELECT * FROM configuration WHERE cid IS ?", 1);
        _statement.B(1, cid);
        __db.b();
        final Cursor _cursor = __db.n(_statement);
        try {
            final int _cursorIndexOfCid = b_2.a(_cursor, "cid");
            final int _cursorIndexOfText = b_2.a(_cursor, "text");
            final int _cursorIndexOfAnimation = b_2.a(_cursor, "animation");
            final int _cursorIndexOfColor = b_2.a(_cursor, "color");
            final int _cursorIndexOfImagePosition = b_2.a(_cursor, "imagePosition");
            // No matching row gives null. When several rows match, only the first is read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final Configuration _result = new Configuration();
            _result.cid = _cursor.getInt(_cursorIndexOfCid);
            _result.text = __textConfigConverter.toTextConfig(readText(_cursor, _cursorIndexOfText));
            _result.animation = __animationConfigConverter.toAnimationConfig(readText(_cursor, _cursorIndexOfAnimation));
            _result.color = __colorConfigConverter.toColorConfig(readText(_cursor, _cursorIndexOfColor));
            // Both readText and Gson give null for a NULL column, and the stored text "null" also
            // parses to null.
            _result.imagePosition = new Gson().fromJson(readText(_cursor, _cursorIndexOfImagePosition), ImagePosition.class);
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    public static String readText(final Cursor cursor, final int index) {
        // isNull is checked first, so a NULL column reads as Java null whatever getString would
        // return.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
