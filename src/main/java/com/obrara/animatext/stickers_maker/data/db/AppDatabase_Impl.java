/*
 * Supplies the concrete schema and the accessor objects behind AppDatabase. e builds a callback
 * that creates or drops the Configuration, Pack and Sticker tables and checks each table on disk
 * against a fixed column description. It then hands that callback, with the configuration's
 * context and c value, to the factory held in the configuration. The other overrides report the
 * three accessor interfaces, the tracked table names, an empty migration list and an empty class
 * set. Each accessor getter creates its implementation once per database object and returns the
 * same one after that.
 */
package com.obrara.animatext.stickers_maker.data.db;

import com.obrara.animatext.stickers_maker.data.db.dao.ConfigurationDao;
import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;

import app.sticker.db.ConfigurationDaoImpl;
import app.sticker.db.PackDaoImpl;
import app.sticker.db.StickerDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l1.b0_2;
import l1.c0_2;
import l1.k_2;
import l1.s_2;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these three fields is set at most once, by its getter below; volatile lets the
   * unlocked first check see an object that another thread has stored.
   */
  public volatile ConfigurationDaoImpl configurationDaoImpl;

  public volatile PackDaoImpl packDaoImpl;

  public volatile StickerDaoImpl stickerDaoImpl;

  public final p1.b_2 e(k_2 databaseconfiguration) {

    // The first hash string passed after the callback is the same value written into
    // room_master_table in a, so the two must change together.
    c0_2 openHelperCallback = new c0_2(databaseconfiguration, new c0_2.a_2(2) {
        public void a(p1.a_2 supportsqlitedatabase) {
          q1.a_2 frameworksqlitedatabase = (q1.a_2) supportsqlitedatabase;
          // These column lists must match the checks in g and the columns added by MIGRATION_1_2,
          // because a new file is created directly in this shape while a version-1 file reaches it
          // through ALTER TABLE.
          frameworksqlitedatabase.j("CREATE TABLE IF NOT EXISTS `Configuration` (`cid` INTEGER NOT NULL, `text` TEXT, `animation` TEXT, `color` TEXT, `imagePosition` TEXT, PRIMARY KEY(`cid`))");
          frameworksqlitedatabase.j("CREATE TABLE IF NOT EXISTS `Pack` (`pid` INTEGER NOT NULL, `name` TEXT, `author` TEXT, `version` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `addedToWhatsapp` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
          frameworksqlitedatabase.j("CREATE TABLE IF NOT EXISTS `Sticker` (`sid` INTEGER NOT NULL, `resultFileSource` TEXT, `version` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `bgImagePath` TEXT, PRIMARY KEY(`sid`))");
          frameworksqlitedatabase.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // INSERT OR REPLACE on the fixed id 42 overwrites the one row each time instead of
          // adding another.
          frameworksqlitedatabase.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f32210e13a5155cab2cfb72c84ab689e')");
        }

        public void b(p1.a_2 supportsqlitedatabase) {
          q1.a_2 frameworksqlitedatabase = (q1.a_2) supportsqlitedatabase;
          // Only the three data tables are dropped; room_master_table stays.
          frameworksqlitedatabase.j("DROP TABLE IF EXISTS `Configuration`");
          frameworksqlitedatabase.j("DROP TABLE IF EXISTS `Pack`");
          frameworksqlitedatabase.j("DROP TABLE IF EXISTS `Sticker`");
          if (AppDatabase_Impl.this.f != null) {
            int i = AppDatabase_Impl.this.f.size();
            for (int j = 0; j < i; j++) {
              ((b0_2.b_2) AppDatabase_Impl.this.f.get(j)).getClass();
            }
          }
        }

        public void c() {
          if (AppDatabase_Impl.this.f != null) {
            int i = AppDatabase_Impl.this.f.size();
            for (int j = 0; j < i; j++) {
              ((b0_2.b_2) AppDatabase_Impl.this.f.get(j)).getClass();
            }
          }
        }

        public void d(p1.a_2 supportsqlitedatabase) {
          // Field a is assigned first, so it already holds the opened database when l and each
          // entry of list f receive it.
          AppDatabase_Impl.this.a = supportsqlitedatabase;
          AppDatabase_Impl.this.l(supportsqlitedatabase);
          if (AppDatabase_Impl.this.f != null) {
            int i = AppDatabase_Impl.this.f.size();
            for (int j = 0; j < i; j++) {
              ((b0_2.b_2) AppDatabase_Impl.this.f.get(j)).a(supportsqlitedatabase);
            }
          }
        }

        @Override
        public void e() {

        }

        public void f(p1.a_2 supportsqlitedatabase) {
          n1.c_2.a(supportsqlitedatabase);
        }

        // Compares each table on disk with the schema this database expects
        public c0_2.b_2 g(p1.a_2 supportsqlitedatabase) {

          // Describes Configuration with the same five column names and types as the CREATE
          // statement in a, with both sets empty.
          HashMap<String, n1.d_2.a_2> haMTableInfo = new HashMap<>(5);
          haMTableInfo.put("cid", new n1.d_2.a_2("cid", "INTEGER", true, 1, null, 1));
          haMTableInfo.put("text", new n1.d_2.a_2("text", "TEXT", false, 0, null, 1));
          haMTableInfo.put("animation", new n1.d_2.a_2("animation", "TEXT", false, 0, null, 1));
          haMTableInfo.put("color", new n1.d_2.a_2("color", "TEXT", false, 0, null, 1));
          haMTableInfo.put("imagePosition", new n1.d_2.a_2("imagePosition", "TEXT", false, 0, null, 1));
          HashSet<n1.d_2.b_2> hashset = new HashSet<>(0);
          n1.d_2 tableInfo1 = new n1.d_2("Configuration", haMTableInfo, hashset, new HashSet<n1.d_2.d_3>(0));
          // Reads the table as it is on disk. The first table that differs ends the check with
          // false and a message holding both descriptions, and the tables after it are not
          // compared.
          n1.d_2 tableInfo = n1.d_2.a(supportsqlitedatabase, "Configuration");
          if (!tableInfo1.equals(tableInfo)) {
            return new c0_2.b_2(false, "Configuration(com.obrara.animatext.stickers_maker.data.db.model.Configuration).\n Expected:\n" + tableInfo1 + "\n Found:\n" + tableInfo);
          }

          // Pack's version, tid and addedToWhatsapp are INTEGER NOT NULL in the CREATE statement,
          // and like pid they carry true here.
          HashMap<String, n1.d_2.a_2> haTableInfo = new HashMap<>(6);
          haTableInfo.put("pid", new n1.d_2.a_2("pid", "INTEGER", true, 1, null, 1));
          haTableInfo.put("name", new n1.d_2.a_2("name", "TEXT", false, 0, null, 1));
          haTableInfo.put("author", new n1.d_2.a_2("author", "TEXT", false, 0, null, 1));
          haTableInfo.put("version", new n1.d_2.a_2("version", "INTEGER", true, 0, null, 1));
          haTableInfo.put("tid", new n1.d_2.a_2("tid", "INTEGER", true, 0, null, 1));
          haTableInfo.put("addedToWhatsapp", new n1.d_2.a_2("addedToWhatsapp", "INTEGER", true, 0, null, 1));
          HashSet<n1.d_2.b_2> hashsetKeyForeign = new HashSet<>(0);
          n1.d_2 tableInfo3 = new n1.d_2("Pack", haTableInfo, hashsetKeyForeign, new HashSet<n1.d_2.d_3>(0));
          n1.d_2 tableInfo2 = n1.d_2.a(supportsqlitedatabase, "Pack");
          if (!tableInfo3.equals(tableInfo2)) {
            return new c0_2.b_2(false, "Pack(com.obrara.animatext.stickers_maker.data.db.model.Pack).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo2);
          }

          // bgImagePath is the Sticker column added by MIGRATION_1_2. Configuration is checked
          // first, so a file missing both migration columns is reported under Configuration.
          HashMap<String, n1.d_2.a_2> haSMTableInfo = new HashMap<>(6);
          haSMTableInfo.put("sid", new n1.d_2.a_2("sid", "INTEGER", true, 1, null, 1));
          haSMTableInfo.put("resultFileSource", new n1.d_2.a_2("resultFileSource", "TEXT", false, 0, null, 1));
          haSMTableInfo.put("version", new n1.d_2.a_2("version", "INTEGER", true, 0, null, 1));
          haSMTableInfo.put("pid", new n1.d_2.a_2("pid", "INTEGER", true, 0, null, 1));
          haSMTableInfo.put("cid", new n1.d_2.a_2("cid", "INTEGER", true, 0, null, 1));
          haSMTableInfo.put("bgImagePath", new n1.d_2.a_2("bgImagePath", "TEXT", false, 0, null, 1));
          HashSet<n1.d_2.b_2> hashsetKeyForeignK = new HashSet<>(0);
          n1.d_2 tableInfo5 = new n1.d_2("Sticker", haSMTableInfo, hashsetKeyForeignK, new HashSet<n1.d_2.d_3>(0));
          n1.d_2 tableInfo4 = n1.d_2.a(supportsqlitedatabase, "Sticker");
          if (!tableInfo5.equals(tableInfo4)) {
            return new c0_2.b_2(false, "Sticker(com.obrara.animatext.stickers_maker.data.db.model.Sticker).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo4);
          }
          // Reached only when all three tables match.
          return new c0_2.b_2(true, null);
        }
      }, "f32210e13a5155cab2cfb72c84ab689e", "b92d2b7f4e440a0981de08ea9e8a67cf");

    // The context is checked only after the callback is built, but still before anything is
    // requested from the factory.
    if (databaseconfiguration.b == null)
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    p1.b_2.b_3 config = new p1.b_2.b_3(databaseconfiguration.b, databaseconfiguration.c,
            openHelperCallback, false);
    // The factory in field a of the configuration receives the context, c and the callback, and
    // what it returns becomes this method's result.
    return databaseconfiguration.a.a(config);
  }

  public Map<Class<?>, List<Class<?>>> h() {
    HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(ConfigurationDao.class, Collections.emptyList());
    map.put(PackDao.class, Collections.emptyList());
    map.put(StickerDao.class, Collections.emptyList());
    return map;
  }

  public s_2 d() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    // These names must equal the tables created in a; no shadow tables or views are declared.
    return new s_2(this, shadowTablesMap, viewTables, new String[] { "Configuration", "Pack", "Sticker" });
  }

  public List f() {
    // Returns an empty list; MIGRATION_1_2 is added on the builder in AppDatabase.build instead.
    return Arrays.asList(new m1.b_2[0]);
  }

  public Set<Class<? extends m1.a_2>> g() {
    return new HashSet<>();
  }

  /**
   * The unlocked read returns an existing object quickly. The second check inside synchronized
   * (this) keeps two threads from both constructing one; all three getters share this lock.
   */
  public ConfigurationDao configurationDao() {
    if (this.configurationDaoImpl != null)
      return this.configurationDaoImpl;
    synchronized (this) {
      if (this.configurationDaoImpl == null)
        this.configurationDaoImpl = new ConfigurationDaoImpl(this);
      return this.configurationDaoImpl;
    }
  }

  /**
   * Same creation pattern as configurationDao, under the same lock.
   */
  public PackDao packDao() {
    if (this.packDaoImpl != null)
      return this.packDaoImpl;
    synchronized (this) {
      if (this.packDaoImpl == null)
        this.packDaoImpl = new PackDaoImpl(this);
      return this.packDaoImpl;
    }
  }

  /**
   * Same creation pattern as configurationDao, under the same lock.
   */
  public StickerDao stickerDao() {
    if (this.stickerDaoImpl != null)
      return this.stickerDaoImpl;
    synchronized (this) {
      if (this.stickerDaoImpl == null)
        this.stickerDaoImpl = new StickerDaoImpl(this);
      return this.stickerDaoImpl;
    }
  }
}
