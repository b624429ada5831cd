/*
 * Runs pack export and import through MainActivity's real screens under Robolectric. The export
 * test opens a pack from the home list and exports it through the pack action and confirmation
 * dialogs. It reads the zip back from the public Downloads folder, then imports it through the
 * app-bar import button and a faked document-picker result, and checks the new pack, stickers,
 * configurations and copied files. The second test feeds a zip whose entry points outside the
 * extraction folder and expects the import to fail with no effects. Background work is awaited by
 * idling until the expected toast appears.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.PackExport;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.home.HomeFragment;
import dialog.InfoDialog;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import prefs.Preferences;
import sticker.StickerPackFragment;
import ui.pack.PackActionDialog;

/** Export a pack to a zip from the pack actions, and import a zip through the home import button. */
@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {

    private MainActivity activity;

    @Before
    public void freshState() throws Exception {
        // Resets so each test starts with new database and repository instances and with neither
        // import nor export marked as running.
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        App.importInProgress = false;
        App.exportInProgress = false;
        // FileProvider keeps the roots of the first test's files dir in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection and emptied.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Stores askedForLanguagePack as true and commits it synchronously before the activity is
        // built.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("askedForLanguagePack", true).commit();
    }

    @Test
    public void exportZipsPackJsonAndFiles_importAddsItAsNewPack() throws Exception {
        // Adds pack 3, named Travel by Zoe, through PackJobsTest's helper; the checks below show
        // its two stickers, 301 and 302.
        PackJobsTest.addPack(3, "Travel", "Zoe", 2);
        start();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        AppLauncher.idle();
        assertTrue(current() instanceof StickerPackFragment);

        activity.findViewById(R.id.pack_action_btn).performClick();
        AppLauncher.idle();
        find(PackActionDialog.class).binding.exportPackBtn.performClick();
        AppLauncher.idle();
        ((AlertDialog) find(InfoDialog.class).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "animatext/export_pack_3.zip");
        // Export runs in the background, so the test idles until the success toast shows.
        waitFor(() -> activity.getString(R.string.pack_successfully_exported).equals(ShadowToast.getTextOfLatestToast()));

        List<String> names = new ArrayList<>();
        String json;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Collections.list(zipFile.entries()).forEach(e -> names.add(e.getName()));
            json = new String(zipFile.getInputStream(zipFile.getEntry("export_pack_3.txt")).readAllBytes(), StandardCharsets.UTF_8);
        }
        // The zip holds the pack JSON as export_pack_3.txt, plus a .webp and a .png for each of
        // stickers 301 and 302.
        assertTrue(names.containsAll(List.of("export_pack_3.txt", "pack3_301.webp", "pack3_301.png", "pack3_302.webp", "pack3_302.png")));
        // Gson maps the JSON back to PackExport: the pack, two stickers and two configurations.
        PackExport export = new Gson().fromJson(json, PackExport.class);
        assertEquals("Travel", export.pack.name);
        assertEquals(2, export.stickers.size());
        assertEquals(2, export.configurations.size());

        // the picked file is the exported zip
        activity.onBackPressed();
        AppLauncher.idle();
        // Back returns from the pack screen to the home fragment, where the import button is.
        assertTrue(current() instanceof HomeFragment);
        importThroughPicker(zip);
        waitFor(() -> activity.getString(R.string.pack_successfully_imported).equals(ShadowToast.getTextOfLatestToast()));

        // The imported pack gets id 4, keeps its name and author, and has tid 303.
        Pack imported = AppDatabase.database.packDao().getById(4);
        assertEquals("Travel", imported.name);
        assertEquals("Zoe", imported.author);
        assertEquals(303, imported.tid);
        List<Sticker> stickers = AppDatabase.database.stickerDao().getByPid(4);
        assertEquals(2, stickers.size());
        for (Sticker sticker : stickers) {
            // Each imported sticker's result file is named pack4_<sid>.webp, and its configuration
            // keeps background color #112233.
            assertEquals("pack4_" + sticker.sid + ".webp", sticker.resultFileSource);
            assertEquals("#112233", AppDatabase.database.configurationDao().getById(sticker.cid).color.background.hex);
        }
        // File contents are copied unchanged: pack3_301.webp and pack4_303.webp hold the same
        // bytes, and the second sticker's png is pack4_304.png.
        assertArrayEquals(Files.readAllBytes(filesDir("pack3_301.webp").toPath()), Files.readAllBytes(filesDir("pack4_303.webp").toPath()));
        assertTrue(filesDir("pack4_304.png").exists());
        // The home list now shows both packs.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void importRefusesZipEntryEscapingTheFolder() throws Exception {
        start();
        // A zip with one entry named ../escaped.txt, which resolves one level above whatever
        // folder it is extracted into, holding a small pack JSON.
        File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../escaped.txt"));
            out.write("{\"pack\":{\"pid\":1,\"name\":\"x\"}}".getBytes());
            out.closeEntry();
        }
        importThroughPicker(zip);
        waitFor(() -> activity.getString(R.string.pack_import_failed).equals(ShadowToast.getTextOfLatestToast()));

        // The import reports failure, nothing is written next to the cache dir, no pack is added,
        // and the import flag is back to false.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        assertFalse(new File(cache.getParentFile(), "escaped.txt").exists());
        assertTrue(AppDatabase.database.packDao().getAll().isEmpty());
        assertFalse(App.importInProgress);
    }

    /** The app-bar import button, then the document picker answering with the file. */
    private void importThroughPicker(File zip) throws Exception {
        // Copies the zip into files/picked/ and hands it out through the app's FileProvider
        // authority as the picker's answer. Files.copy without options fails if that name already
        // exists there, so each test imports a given zip name once.
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked/" + zip.getName());
        picked.getParentFile().mkdirs();
        Files.copy(zip.toPath(), picked.toPath());
        activity.findViewById(R.id.import_pack_btn).performClick();
        AppLauncher.idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The import button must ask the system picker to open a document of type application/zip.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("application/zip", pick.getType());
        Intent result = new Intent().setData(FileProvider.getUriForFile(activity, "com.obrara.animatext.stickers_maker.provider", picked));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.idle();
        assertTrue(current() instanceof HomeFragment);
    }

    private Fragment current() {
        // The fragment currently shown in the main container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Returns the first fragment of the given type among those the manager holds, and fails
        // the test if none is shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static File filesDir(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /** Background work posts back to the main looper: idle it until the outcome shows (10 s at most). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // Idles for up to 40 rounds, stopping early once the condition holds. It then asserts the
        // condition, putting the latest toast in the failure message.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) AppLauncher.idle();
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
