/*
 * Keeps one process-wide database object in a static field and creates it lazily, when getInstance
 * finds the field null. build makes it from App.instance under the file name anima_text_db and
 * registers the one-to-two migration first. If App.instance is null, nothing is built and
 * getInstance returns null until the application instance exists. init only calls getInstance.
 */
package com.obrara.animatext.stickers_maker.data.db;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.data.db.dao.ConfigurationDao;
import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;

import l1.a0_2;
import l1.b0_2;

public abstract class AppDatabase extends b0_2 {

    public static AppDatabase database;

    /**
     * Both added columns are nullable TEXT, so rows already on disk read back null for them after
     * the upgrade.
     */
    public static final m1.b_2 MIGRATION_1_2 = new m1.b_2(1, 2) {
        @Override
        public void a(p1.a_2 database) {
            // Version 2 adds a background image to stickers and an image position to configurations
            q1.a_2 db = (q1.a_2) database;
            db.j("ALTER TABLE Sticker ADD COLUMN bgImagePath TEXT");
            db.j("ALTER TABLE Configuration ADD COLUMN imagePosition TEXT");
        }
    };

    public abstract ConfigurationDao configurationDao();

    public abstract StickerDao stickerDao();

    public abstract PackDao packDao();

    public static void build(){
        ef.a_2.a.a("build DB", new Object[0]);
        if (App.instance != null){
            b0_2.a_2 builder = a0_2.a(App.instance, AppDatabase.class, "anima_text_db");
            builder.a(MIGRATION_1_2);
            builder.h = true;
            database = (AppDatabase) builder.b();
        }
    }

    public static AppDatabase getInstance(){

        if (database == null){
            build();
        }
        return database;
    }

    /**
     * Builds the database before the first screen reads it.
     */
    public static void init() {
        getInstance();
    }
}
