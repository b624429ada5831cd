/*
 * Reads StickerContentProvider through the application's ContentResolver: pack metadata, sticker
 * lists per pack, MIME types, served file bytes, the reset route, and the refusal of insert,
 * update and delete. Each test seeds rows and files with PackJobsTest.addPack, then registers the
 * provider under AUTHORITY with Robolectric.setupContentProvider. uri builds content URIs on that
 * authority. read pulls bytes through an asset descriptor and bytes reads the same file from the
 * files directory, so the two can be compared. freshState drops the database and repository
 * singletons before each test.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import com.lanvedor.contentprovider.StickerContentProvider;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

/** The messenger reads the packs through StickerContentProvider, registered under the manifest's authority. */
@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {

    /**
     * Must equal the sticker_pack_authority extra that PackJobsTest expects in the messenger
     * intent.
     */
    private static final String AUTHORITY = "com.obrara.animatext.stickers_maker.stickercontentprovider";
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void freshState() {
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
    }

    @Test
    public void servesPackMetadataStickerListsAndFiles() throws Exception {
        PackJobsTest.addPack(1, "Cats", "Ann", 2);
        PackJobsTest.addPack(2, "Dogs", "Bob", 1);
        // The provider is registered after seeding, so both packs' files exist when it starts.
        Robolectric.setupContentProvider(StickerContentProvider.class, AUTHORITY);

        try (Cursor packs = resolver.query(uri("metadata"), null, null, null, null)) {
            assertEquals(2, packs.getCount());
            // Each metadata row has 13 columns.
            assertEquals(13, packs.getColumnCount());
            packs.moveToFirst();
            assertEquals("1", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("Cats", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("Ann", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_publisher")));
            // The icon is the PNG of the thumbnail sticker, 101.
            assertEquals("pack1_101.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
            assertEquals("1", packs.getString(packs.getColumnIndexOrThrow("image_data_version")));
            // Every seeded pack is reported with animated_sticker_pack set to 1.
            assertEquals(1, packs.getInt(packs.getColumnIndexOrThrow("animated_sticker_pack")));
        }
        try (Cursor one = resolver.query(uri("metadata/2"), null, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals(1, one.getCount());
            assertEquals("Dogs", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
        }
        // An unknown pack id gives an empty cursor, not null.
        try (Cursor none = resolver.query(uri("metadata/9"), null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
        try (Cursor stickers = resolver.query(uri("stickers/1"), null, null, null, null)) {
            assertEquals(2, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("pack1_101.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            stickers.moveToNext();
            // sticker_file_name is column 0, so the index and the name agree.
            assertEquals("pack1_102.webp", stickers.getString(0));
        }
        // Whole-table and single-pack metadata URIs give the dir and item MIME types.
        assertEquals("vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata", resolver.getType(uri("metadata")));
        assertEquals("vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata", resolver.getType(uri("metadata/1")));
        // Asset types follow the file extension.
        assertEquals("image/webp", resolver.getType(uri("stickers_asset/1/pack1_102.webp")));
        assertEquals("image/png", resolver.getType(uri("stickers_asset/1/pack1_101.png")));

        // Served bytes equal the files addPack wrote.
        assertArrayEquals(bytes("pack1_102.webp"), read(uri("stickers_asset/1/pack1_102.webp")));
        assertArrayEquals(bytes("pack1_101.png"), read(uri("stickers_asset/1/pack1_101.png")));
    }

    @Test
    public void resetRegistersNewStickerFiles_writesAreRefused() throws Exception {
        // pack ids no other test uses: the provider's routes are static
        PackJobsTest.addPack(8, "Cats", "Ann", 1);
        Robolectric.setupContentProvider(StickerContentProvider.class, AUTHORITY);
        // Pack 9's files appear only after the provider has started.
        PackJobsTest.addPack(9, "Later", "Bob", 1);

        // a sticker added after the provider started is served only after a reset
        assertNull(resolver.openAssetFileDescriptor(uri("stickers_asset/9/pack9_901.webp"), "r"));
        // Querying reset returns a null cursor and makes pack 9's file readable.
        assertNull(resolver.query(uri("reset"), null, null, null, null));
        assertArrayEquals(bytes("pack9_901.webp"), read(uri("stickers_asset/9/pack9_901.webp")));

        // Every write route throws UnsupportedOperationException, and the check below shows no
        // pack row was removed.
        ContentValues values = new ContentValues();
        values.put("sticker_pack_name", "x");
        try {
            resolver.insert(uri("metadata"), values);
            fail("insert");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            resolver.update(uri("metadata/8"), values, null, null);
            fail("update");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            resolver.delete(uri("metadata/8"), null, null);
            fail("delete");
        } catch (UnsupportedOperationException expected) {
        }
        assertFalse(AppDatabase.database.packDao().getAll().isEmpty());
    }

    private static Uri uri(String path) {
        return Uri.parse("content://" + AUTHORITY + "/" + path);
    }

    /**
     * A null descriptor would throw here, so an unregistered file is checked with
     * openAssetFileDescriptor directly. The try block closes the stream and the descriptor.
     */
    private byte[] read(Uri uri) throws Exception {
        try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
             FileInputStream in = descriptor.createInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Reads the file straight from disk, bypassing the provider, as the expected value.
     */
    private static byte[] bytes(String name) throws Exception {
        return Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath());
    }
}
