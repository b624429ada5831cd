/*
 * Drives MainActivity under Robolectric through the pack jobs: listing packs on home, creating,
 * editing and deleting a pack, acting on one sticker, and handing a pack to the messenger. Each
 * test first seeds the database and the files directory with addPack, then start() builds the
 * activity on HomeFragment. The test clicks real views and dialogs, lets queued work run with
 * AppLauncher.idle or settle, and checks both the screen and the rows and files left behind. The
 * helpers list, layout, find and current read the fragment manager and force a fixed layout, so
 * rows exist before getChildAt reads them.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.nio.file.Files;

import app.editor.EditStickerDialog;
import app.home.HomeFragment;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import deletesticker.DeleteStickerDialog;
import dialogs.DeletePackFragment;
import drarevio.DrareVioFragment;
import prefs.Preferences;
import shop.ShopFragment;
import sticker.StickerPackFragment;
import sticker.StickerPackViewModel;
import ui.pack.PackActionDialog;

/** The pack jobs of the home and pack screens, through MainActivity's own screens, buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PackJobsTest {

    /**
     * Assigned only by start(), so every helper that reads it needs start() to have run first in
     * the same test.
     */
    private MainActivity activity;

    /**
     * Runs before each test, so a test never sees another test's database instance, repositories
     * or queued pack action.
     */
    @Before
    public void freshState() {
        // app statics outlive the application Robolectric makes for each test
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        // A pendingAction left by an earlier test's pack screen would otherwise still be set when
        // this test opens a pack.
        StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.NONE;
        // With askedForLanguagePack already true, launch goes to HomeFragment instead of the
        // language-pack screen (compare StartTest). commit() writes synchronously, so the value is
        // stored before the activity reads it.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putBoolean("askedForLanguagePack", true).commit();
    }

    @Test
    public void homeListShowsPacksWithCountsAndOpensAPack() throws Exception {
        // Stickers get ids pid*100+i, so Cats holds 101..103, Dogs none and Birds 301.
        addPack(1, "Cats", "Ann", 3);
        addPack(2, "Dogs", "Bob", 0);
        addPack(3, "Birds", "Cy", 1);
        start();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it bind rows before getChildAt reads them.
        layout(list);
        // an ads row follows the second pack; the count leaves it out
        assertEquals(4, list.getAdapter().getItemCount());
        // View type 1 at adapter position 2 is the ads row, which pushes Birds to child 3.
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals("Cats", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The count is shown against 30: Cats with 3 stickers reads "3/30".
        assertEquals("3/30", ((TextView) list.getChildAt(0).findViewById(R.id.sticker_count)).getText().toString());
        assertEquals("0/30", ((TextView) list.getChildAt(1).findViewById(R.id.sticker_count)).getText().toString());
        // Dogs has 0 stickers, so its row shows the no_stickers view.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.no_stickers).getVisibility());
        assertEquals("Birds", ((TextView) list.getChildAt(3).findViewById(R.id.title)).getText().toString());
        // The header counts only the 3 packs and leaves out the ads row.
        assertEquals("3 sticker packs", ((TextView) activity.findViewById(R.id.count_of_packs)).getText().toString());

        list.getChildAt(0).performClick();
        AppLauncher.idle();
        assertTrue(current() instanceof StickerPackFragment);
        assertEquals("Cats", ((TextView) activity.findViewById(R.id.PackName)).getText().toString());
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.AuthorName)).getText().toString());
        // The pack screen's grid reuses the id recycler_view; Cats' 3 stickers give exactly 3
        // items.
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        layout(grid);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(((TextView) activity.findViewById(R.id.count_of_stickers)).getText().toString().contains("3"));
    }

    @Test
    public void createPackStoresNextPidAndOpensIt_emptyNameStoresNothing() throws Exception {
        // With only pid 4 stored, the new pack is expected at getById(5), one past the highest id.
        addPack(4, "Existing", "Me", 0);
        start();

        activity.findViewById(R.id.create_pack_btn).performClick();
        AppLauncher.idle();
        ShopFragment shop = (ShopFragment) current();
        // Saving with an empty name must set an error on the field and insert no row, so the count
        // stays at 1.
        shop.binding.nameInput.setText("");
        shop.binding.saveButton.performClick();
        AppLauncher.idle();
        assertNotNull(shop.binding.nameInput.getError());
        assertEquals(1, AppDatabase.database.packDao().getAll().size());

        shop.binding.nameInput.setText("Fresh");
        shop.binding.descriptionInput.setText("Author X");
        shop.binding.saveButton.performClick();
        AppLauncher.idle();
        Pack created = AppDatabase.database.packDao().getById(5);
        assertEquals("Fresh", created.name);
        assertEquals("Author X", created.author);
        // A newly created pack starts at version 1.
        assertEquals(1, created.version);
        assertTrue(current() instanceof StickerPackFragment);
        assertEquals("Fresh", ((TextView) activity.findViewById(R.id.PackName)).getText().toString());
    }


    @Test
    public void editPackNameAndAuthorFromPackActions() throws Exception {
        addPack(1, "Old name", "Old author", 1);
        start();
        openPack(0);

        activity.findViewById(R.id.pack_action_btn).performClick();
        AppLauncher.idle();
        PackActionDialog actions = find(PackActionDialog.class);
        // The action row named drareVioBtn carries the label "Edit".
        assertEquals("Edit", label(actions.binding.drareVioBtn));
        assertEquals("Export pack", label(actions.binding.exportPackBtn));
        actions.binding.drareVioBtn.performClick();
        AppLauncher.idle();
        DrareVioFragment edit = (DrareVioFragment) current();
        assertEquals("Old name", edit.binding.packNameEt.getText().toString());
        // An empty name sets the error on nameLayout and leaves the stored name unchanged.
        edit.binding.packNameEt.setText("");
        edit.binding.createPackBtn.performClick();
        AppLauncher.idle();
        assertNotNull(edit.binding.nameLayout.getError());
        assertEquals("Old name", AppDatabase.database.packDao().getById(1).name);

        edit.binding.packNameEt.setText("New name");
        edit.binding.authorNameEt.setText("New author");
        edit.binding.createPackBtn.performClick();
        AppLauncher.idle();
        Pack pack = AppDatabase.database.packDao().getById(1);
        assertEquals("New name", pack.name);
        assertEquals("New author", pack.author);
        // Saving the edit raises the version from the 1 that addPack gave to 2.
        assertEquals(2, pack.version);
        assertTrue(current() instanceof StickerPackFragment);
    }

    @Test
    public void deletePackRemovesRowsAndFiles() throws Exception {
        // Doomed owns stickers 101 and 102; Kept owns 201, which must survive both as a row and as
        // a file.
        addPack(1, "Doomed", "Me", 2);
        addPack(2, "Kept", "Me", 1);
        start();
        openPack(0);

        activity.findViewById(R.id.pack_action_btn).performClick();
        AppLauncher.idle();
        find(PackActionDialog.class).binding.deletePackBtn.performClick();
        AppLauncher.idle();
        find(DeletePackFragment.class).binding.confirmButton.performClick();
        AppLauncher.idle();

        // Deleting pack 1 removes its pack row, its sticker rows, their configurations and their
        // files.
        assertNull(AppDatabase.database.packDao().getById(1));
        assertTrue(AppDatabase.database.stickerDao().getByPid(1).isEmpty());
        assertNull(AppDatabase.database.configurationDao().getById(101));
        assertFalse(file("pack1_101.webp").exists());
        assertFalse(file("pack1_102.png").exists());
        assertTrue(file("pack2_201.webp").exists());
        // Only sticker 201 of pack 2 is left.
        assertEquals(1, AppDatabase.database.stickerDao().getAll().size());
        assertEquals(activity.getString(R.string.success_pack_delete), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void stickerActionsThumbnailDuplicateAndDelete() throws Exception {
        addPack(1, "Pack", "Me", 2);
        start();
        openPack(0);

        // Grid position 1 holds sticker 102, the second one addPack made.
        EditStickerDialog sheet = clickSticker(1);
        assertEquals("Edit, Duplicate, Share, Set as thumbnail", String.join(", ", label(sheet.binding.editStickerBtn),
                label(sheet.binding.duplicateStickerBtn), label(sheet.binding.shareStickerBtn), label(sheet.binding.setAsThumbnailBtn)));
        sheet.binding.setAsThumbnailBtn.performClick();
        settle();
        // addPack set tid to 101, so 102 proves that "Set as thumbnail" changed it.
        assertEquals(102, AppDatabase.database.packDao().getById(1).tid);

        // Duplicating 101 gives id 103, one past 102. It copies both files byte for byte under the
        // new name and copies the configuration with background #112233.
        clickSticker(0).binding.duplicateStickerBtn.performClick();
        settle();
        Sticker copy = AppDatabase.database.stickerDao().getById(103);
        assertEquals(1, copy.pid);
        assertEquals(103, copy.cid);
        assertEquals("pack1_103.webp", copy.resultFileSource);
        assertArrayEquals(Files.readAllBytes(file("pack1_101.webp").toPath()), Files.readAllBytes(file("pack1_103.webp").toPath()));
        assertArrayEquals(Files.readAllBytes(file("pack1_101.png").toPath()), Files.readAllBytes(file("pack1_103.png").toPath()));
        assertEquals("#112233", AppDatabase.database.configurationDao().getById(103).color.background.hex);
        assertEquals(3, list().getAdapter().getItemCount());

        // Position 0 is still sticker 101, as the null lookups below confirm.
        clickSticker(0).binding.deleteStickerBtn.performClick();
        AppLauncher.idle();
        find(DeleteStickerDialog.class).binding.confirmButton.performClick();
        settle();
        assertNull(AppDatabase.database.stickerDao().getById(101));
        assertNull(AppDatabase.database.configurationDao().getById(101));
        assertFalse(file("pack1_101.webp").exists());
        assertFalse(file("pack1_101.png").exists());
        // 3 stickers less the deleted one leaves 2.
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void addToMessengerSendsEnableIntentAndHandlesAnswer_invalidPackShowsError() throws Exception {
        // Valid has 3 stickers and Too small has 2; only the first is sent to the messenger.
        addPack(1, "Valid", "Me", 3);
        addPack(2, "Too small", "Me", 2);
        start();
        openPack(0);

        activity.findViewById(R.id.add_to_whats_app_btn).performClick();
        settle();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // If no intent was started, the failure message shows the latest toast, which gives the
        // reason.
        assertNotNull(ShadowToast.getTextOfLatestToast(), sent);
        // The result comes back on request code 200, and the intent carries the pack id as the
        // string "1", the provider authority and the pack name.
        assertEquals(200, sent.requestCode);
        assertEquals("com.lanvedor.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals("1", sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.obrara.animatext.stickers_maker.stickercontentprovider", sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Valid", sent.intent.getStringExtra("sticker_pack_name"));
        // the messenger's answers: added is counted; cancelled without data offers the update dialog
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, new Intent());
        // RESULT_OK raises WhatsAppAddedCount from 0 to 1.
        assertEquals(1, Preferences.from(activity).getInt("WhatsAppAddedCount"));
        // RESULT_CANCELED with null data shows the fragment tagged sticker_pack_not_added.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        AppLauncher.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("sticker_pack_not_added"));

        // Back returns to home, where list row 1 is Too small.
        activity.onBackPressed();
        AppLauncher.idle();
        openPack(1);
        activity.findViewById(R.id.add_to_whats_app_btn).performClick();
        settle();
        // With 2 stickers no intent is started and a toast names the count instead.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2 stickers"));
    }

    /**
     * setup() takes the activity through create, start and resume before the home screen is
     * checked.
     */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLauncher.idle();
        assertTrue(current() instanceof HomeFragment);
    }


    /**
     * Row is a child index in the home list; with three or more packs the ads row sits at position
     * 2.
     */
    private void openPack(int row) throws Exception {
        RecyclerView list = list();
        list.getChildAt(row).performClick();
        AppLauncher.idle();
        assertTrue(current() instanceof StickerPackFragment);
    }

    /**
     * The list is looked up again on each call because navigation replaces the view that carries
     * recycler_view.
     */
    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    /**
     * The tap on a grid row is expected to show EditStickerDialog in the activity's fragment
     * manager.
     */
    private EditStickerDialog clickSticker(int position) throws Exception {
        list().getChildAt(position).performClick();
        AppLauncher.idle();
        return find(EditStickerDialog.class);
    }

    /**
     * getFragments lists only fragments added directly to the activity's manager, so a dialog
     * shown through a child fragment manager is not found.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Runs the delayed posts (the progress dialog's 500/1500 ms, the messenger task's 300 ms). */
    /** The word shown on an action row (icon, then text). */
    private static String label(View row) {
        return ((android.widget.TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString();
    }

    /**
     * Moving the main looper forward two seconds runs posts delayed by up to that long, with
     * AppLauncher.idle called before and after.
     */
    private static void settle() throws Exception {
        AppLauncher.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppLauncher.idle();
    }

    /**
     * Pack files are stored flat in getFilesDir under names such as pack1_101.webp, the same names
     * addPack writes and resultFileSource holds.
     */
    private static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /**
     * Returns the screen in fragmentContainer, not any dialog shown over it.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Exact 1080x1920 specs give the view a full-size layout pass without a real window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A pack with its stickers, their configurations and files, as the editor leaves them. */
    static void addPack(int pid, String name, String author, int stickers) throws Exception {
        AppDatabase db = AppDatabase.getInstance();
        // Every seeded pack starts at version 1; tid stays at its default when stickers is 0.
        Pack pack = new Pack(pid, name, author, 1);
        for (int i = 1; i <= stickers; i++) {
            // pid 1 with 3 stickers gives 101, 102, 103, and the first one becomes the pack's tid.
            int sid = pid * 100 + i;
            if (i == 1) pack.tid = sid;
            db.stickerDao().insert(new Sticker(sid, "pack" + pid + "_" + sid + ".webp", 1, pid, sid));
            // Background #112233 is the value the duplicate test reads back from the copied
            // configuration.
            db.configurationDao().insert(new Configuration(sid, new TextConfig(), null,
                    new ColorConfig("#112233", "#FFFFFF", "#000000", 1), null));
            File dir = RuntimeEnvironment.getApplication().getFilesDir();
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            // The red channel follows sid % 256, so each sticker's image bytes differ and the byte
            // comparisons in the tests mean something.
            bitmap.eraseColor(Color.rgb(sid % 256, 40, 90));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "pack" + pid + "_" + sid + ".webp"))) {
                // A 512x512 lossy WebP at quality 80 is the file named in resultFileSource.
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, out);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "pack" + pid + "_" + sid + ".png"))) {
                // The 96x96 PNG is the small image; the provider reports pack1_101.png as the pack
                // icon.
                Bitmap.createScaledBitmap(bitmap, 96, 96, false).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The pack row is inserted last, after tid has been set from the first sticker.
        db.packDao().insert(pack);
    }
}
