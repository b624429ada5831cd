/*
 * Defines the schema of two tables, Pack and Sticker, and in e builds the helper object returned
 * by configuration.a.a. The anonymous callback given to c0_2 holds the steps: a passes the
 * statements that create both tables and a room_master_table row, b passes the drop statements, d
 * stores the handle and calls the registered callbacks, and g compares the tables found in the
 * database with the expected column sets. d, f, g and h return the table names, an empty list, an
 * empty set, and a map from the two DAO classes to empty lists.
 */
package com.obrara.wasticker.face_stickers.data.db;

import android.content.Context;

import com.obrara.wasticker.face_stickers.data.db.dao.PackDao;
import com.obrara.wasticker.face_stickers.data.db.dao.StickerDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l1.b0_2;
import l1.c0_2;
import l1.k_2;
import l1.s_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  @Override
  public final p1.b_2 e(final k_2 configuration) {
    // The first string equals the identity hash written into room_master_table in a; the second is
    // passed alongside it as given.
    final c0_2 _openHelper = new c0_2(configuration, new c0_2.a_2(1) {
      @Override
      public void a(final p1.a_2 _db) {
        final q1.a_2 db = (q1.a_2) _db;
        // IF NOT EXISTS lets these statements run against a database that already has the tables.
        db.j("CREATE TABLE IF NOT EXISTS `Pack` (`pid` INTEGER NOT NULL, `name` TEXT, `author` TEXT, `version` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `addedToWhatsapp` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        db.j("CREATE TABLE IF NOT EXISTS `Sticker` (`sid` INTEGER NOT NULL, `resultFileSource` TEXT, `version` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `imagePath` TEXT, PRIMARY KEY(`sid`))");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f4f3733961891446cac5988eaa69fb6')");
      }

      @Override
      public void b(final p1.a_2 _db) {
        final q1.a_2 db = (q1.a_2) _db;
        // After the drops, the callbacks are only checked for null; none of them is invoked here.
        db.j("DROP TABLE IF EXISTS `Pack`");
        db.j("DROP TABLE IF EXISTS `Sticker`");
        final List<? extends b0_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c() {
        final List<? extends b0_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(final p1.a_2 _db) {
        // The handle is stored before l and the callbacks run, so they can reach it through field
        // a.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.l(_db);
        final List<? extends b0_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final p1.a_2 _db) {
        n1.c_2.a(_db);
      }

      @Override
      public c0_2.b_2 g(final p1.a_2 _db) {
        final HashMap<String, n1.d_2.a_2> _columnsPack = new HashMap<String, n1.d_2.a_2>(6);
        // Each entry mirrors a column of the CREATE TABLE statement: NOT NULL columns carry true,
        // and only pid carries 1 in the fourth position, matching its PRIMARY KEY.
        _columnsPack.put("pid", new n1.d_2.a_2("pid", "INTEGER", true, 1, null, 1));
        _columnsPack.put("name", new n1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPack.put("author", new n1.d_2.a_2("author", "TEXT", false, 0, null, 1));
        _columnsPack.put("version", new n1.d_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsPack.put("tid", new n1.d_2.a_2("tid", "INTEGER", true, 0, null, 1));
        _columnsPack.put("addedToWhatsapp", new n1.d_2.a_2("addedToWhatsapp", "INTEGER", true, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysPack = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesPack = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoPack = new n1.d_2("Pack", _columnsPack, _foreignKeysPack, _indicesPack);
        final n1.d_2 _existingPack = n1.d_2.a(_db, "Pack");
        // Any difference from the description read from the database returns a failed result that
        // shows both descriptions. Sticker is checked only if Pack matches.
        if (!_infoPack.equals(_existingPack)) {
          return new c0_2.b_2(false, "Pack(com.obrara.wasticker.face_stickers.data.db.model.Pack).\n"
                  + " Expected:\n" + _infoPack + "\n"
                  + " Found:\n" + _existingPack);
        }
        final HashMap<String, n1.d_2.a_2> _columnsSticker = new HashMap<String, n1.d_2.a_2>(5);
        _columnsSticker.put("sid", new n1.d_2.a_2("sid", "INTEGER", true, 1, null, 1));
        _columnsSticker.put("resultFileSource", new n1.d_2.a_2("resultFileSource", "TEXT", false, 0, null, 1));
        _columnsSticker.put("version", new n1.d_2.a_2("version", "INTEGER", true, 0, null, 1));
        _columnsSticker.put("pid", new n1.d_2.a_2("pid", "INTEGER", true, 0, null, 1));
        _columnsSticker.put("imagePath", new n1.d_2.a_2("imagePath", "TEXT", false, 0, null, 1));
        final HashSet<n1.d_2.b_2> _foreignKeysSticker = new HashSet<n1.d_2.b_2>(0);
        final HashSet<n1.d_2.d_3> _indicesSticker = new HashSet<n1.d_2.d_3>(0);
        final n1.d_2 _infoSticker = new n1.d_2("Sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
        final n1.d_2 _existingSticker = n1.d_2.a(_db, "Sticker");
        if (!_infoSticker.equals(_existingSticker)) {
          return new c0_2.b_2(false, "Sticker(com.obrara.wasticker.face_stickers.data.db.model.Sticker).\n"
                  + " Expected:\n" + _infoSticker + "\n"
                  + " Found:\n" + _existingSticker);
        }
        // Both tables matched, so a successful result is returned with no message.
        return new c0_2.b_2(true, null);
      }
    }, "6f4f3733961891446cac5988eaa69fb6", "9ce6a1c681e9a5ac2667e248908dd9df");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // configuration.b must be non-null; this check runs after the callback object has already been
    // built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final p1.b_2.b_3 _sqliteConfig = new p1.b_2.b_3(_context, _name, _openHelper, false);
    // Which helper implementation is used depends on configuration.a.
    final p1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final s_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Pack and Sticker are listed, and the shadow-table and view maps are empty.
    return new s_2(this, _shadowTablesMap, _viewTables, "Pack","Sticker");
  }

  @Override
  public final List<m1.b_2> f() {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends m1.a_2>> g() {
    final HashSet<Class<? extends m1.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends m1.a_2>>();
    return _autoMigrationSpecs;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    // Each call returns a new mutable map with one entry per DAO, each holding an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PackDao.class, Collections.emptyList());
    _typeConvertersMap.put(StickerDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

}
