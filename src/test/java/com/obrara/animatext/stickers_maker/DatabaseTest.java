/*
 * Robolectric tests of the app's Room database. Before each test the static instance is cleared
 * and AppDatabase.init builds it again. One test round-trips a configuration whose text, animation
 * and colour objects are stored in TEXT columns. Another checks the file name, the schema version,
 * the columns and the DAO queries the app uses. A third hand-builds a version 1 file and checks
 * that opening it adds the new columns and keeps the old rows.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase_Impl;
import com.obrara.animatext.stickers_maker.data.db.dao.ConfigurationDao;
import com.obrara.animatext.stickers_maker.data.db.dao.PackDao;
import com.obrara.animatext.stickers_maker.data.db.dao.StickerDao;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.animation.Speed;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The Room database anima_text_db: opening, the 1->2 migration and the DAO calls the app makes. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so init must build a new instance instead of reusing the earlier one.
     */
    @Before
    public void freshDatabase() {
        AppDatabase.database = null; // static from an earlier test's application
    }

    @Test
    public void configurationTextAnimationAndColourRoundTrip() {
        AppDatabase.init();
        TextConfig text = new TextConfig();
        text.templatePhrase = "Hello";
        text.font = "roboto";
        text.size = 42;
        AnimationConfig animation = new AnimationConfig(AnimationType.NEON);
        animation.setSpeed(new Speed(7, 0));
        // Going by the assertions below, the second hex is the text colour, the third is the
        // outline colour and 3 is the outline size. The first value is not read back.
        ColorConfig color = new ColorConfig("#FFFFFF", "#FF0000", "#000000", 3);
        // The id 5 is given explicitly, so getById(5) reads back this exact row.
        AppDatabase.database.configurationDao().insert(new Configuration(5, text, animation, color, ImagePosition.TOP));

        Configuration read = AppDatabase.database.configurationDao().getById(5);
        assertEquals("Hello", read.text.templatePhrase);
        assertEquals("roboto", read.text.font);
        assertEquals(Integer.valueOf(42), read.text.size);
        assertEquals(AnimationType.NEON, read.animation.getType());
        assertEquals(7, read.animation.getSpeed().getValue());
        assertEquals("#FF0000", read.color.text.hex);
        assertEquals("#000000", read.color.outline.hex);
        assertEquals(Integer.valueOf(3), read.color.outlineSize);
        assertEquals(ImagePosition.TOP, read.imagePosition);
    }

    @Test
    public void buildOpensAnimaTextDbWithThreeTablesAndDaosReadWriteRows() {
        AppDatabase.init();
        assertTrue(AppDatabase.database instanceof AppDatabase_Impl);
        // Room opens its file lazily. Asking for the writable database creates it on disk before
        // the file-exists check.
        AppDatabase.database.getOpenHelper().getWritableDatabase();
        assertTrue(context.getDatabasePath("anima_text_db").exists());
        // A separate read-only connection inspects the schema without going through Room.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath("anima_text_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Room stores the schema version as the SQLite user version, so 2 means the current schema
        // was created.
        assertEquals(2, raw.getVersion());
        assertTrue(columns(raw, "Pack").containsAll(List.of("pid", "name", "author", "version", "tid", "addedToWhatsapp")));
        assertTrue(columns(raw, "Sticker").containsAll(List.of("sid", "resultFileSource", "version", "pid", "cid", "bgImagePath")));
        assertTrue(columns(raw, "Configuration").containsAll(List.of("cid", "text", "animation", "color", "imagePosition")));
        raw.close();

        PackDao packs = AppDatabase.database.packDao();
        // On an empty table getMaxId gives 0, not null.
        assertEquals(0, packs.getMaxId());
        packs.insert(new Pack(1, "One", "Me", 1));
        packs.insert(new Pack(4, "Four", "You", 1));
        // Ids are not renumbered, so with only rows 1 and 4 the maximum pid is 4.
        assertEquals(4, packs.getMaxPid());
        Pack four = packs.getById(4);
        // update matches the row by primary key and writes back both the changed name and tid.
        four.tid = 9;
        four.name = "Renamed";
        packs.update(four);
        assertEquals("Renamed", packs.getById(4).name);
        assertEquals(9, packs.getById(4).tid);
        assertEquals(2, packs.getAll().size());
        packs.deleteById(1);
        assertNull(packs.getById(1));

        StickerDao stickers = AppDatabase.database.stickerDao();
        // The first argument is the sid and the fourth is the pid, as getById and getByPid show:
        // two stickers go into pack 4 and one into pack 5.
        stickers.insert(new Sticker(3, "pack4_3.webp", 1, 4, 3));
        stickers.insert(new Sticker(8, "pack4_8.webp", 1, 4, 8));
        stickers.insert(new Sticker(9, "pack5_9.webp", 1, 5, 9));
        assertEquals(9, stickers.getMaxSid());
        assertEquals(2, stickers.getByPid(4).size());
        assertEquals("pack4_8.webp", stickers.getById(8).resultFileSource);
        // deleteById returns the number of rows removed, which is 1 for an existing sid.
        assertEquals(1, stickers.deleteById(8));
        // After sid 8 is deleted and pack 5 is cleared, only sid 3 remains.
        stickers.deleteByPid(5);
        assertEquals(1, stickers.getAll().size());
        assertEquals(3, stickers.getAll().get(0).sid);

        ConfigurationDao configurations = AppDatabase.database.configurationDao();
        // A configuration with null animation, colour and position must still insert and read back
        // by cid.
        configurations.insert(new Configuration(3, new TextConfig(), null, null, null));
        assertEquals(3, configurations.getById(3).cid);
        assertEquals(1, configurations.deleteById(3));
        assertNull(configurations.getById(3));
    }

    @Test
    public void migrationFromVersion1AddsColumnsAndKeepsRows() {
        File file = context.getDatabasePath("anima_text_db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // These are the version 1 tables. They lack Sticker.bgImagePath and
        // Configuration.imagePosition, which the migration must add.
        v1.execSQL("CREATE TABLE `Configuration` (`cid` INTEGER NOT NULL, `text` TEXT, `animation` TEXT, `color` TEXT, PRIMARY KEY(`cid`))");
        v1.execSQL("CREATE TABLE `Pack` (`pid` INTEGER NOT NULL, `name` TEXT, `author` TEXT, `version` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `addedToWhatsapp` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        v1.execSQL("CREATE TABLE `Sticker` (`sid` INTEGER NOT NULL, `resultFileSource` TEXT, `version` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        // Room keeps its bookkeeping in room_master_table. Providing one makes the file look like
        // a Room-made database.
        v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v1.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version1')");
        v1.execSQL("INSERT INTO Pack VALUES (7, 'Old pack', 'Old author', 1, 2, 0)");
        v1.execSQL("INSERT INTO Sticker VALUES (2, 'pack7_2.webp', 1, 7, 2)");
        // The text column holds JSON. The migration must leave it readable, as the serif check
        // below shows.
        v1.execSQL("INSERT INTO Configuration VALUES (2, '{\"font\":\"serif\"}', NULL, NULL)");
        // User version 1 is what makes Room run the 1 to 2 migration when it opens this file.
        v1.setVersion(1);
        v1.close();

        AppDatabase.init();

        // The migration runs when this first DAO query opens the file.
        Pack pack = AppDatabase.database.packDao().getById(7);
        assertEquals("Old pack", pack.name);
        assertEquals(2, pack.tid);
        Sticker sticker = AppDatabase.database.stickerDao().getById(2);
        assertEquals("pack7_2.webp", sticker.resultFileSource);
        // A row carried over from version 1 gets null in the added column.
        assertNull(sticker.bgImagePath);
        assertEquals("serif", AppDatabase.database.configurationDao().getById(2).text.font);
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, raw.getVersion());
        assertTrue(columns(raw, "Sticker").contains("bgImagePath"));
        assertTrue(columns(raw, "Configuration").contains("imagePosition"));
        raw.close();
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) names.add(cursor.getString(1));
        }
        return names;
    }
}
