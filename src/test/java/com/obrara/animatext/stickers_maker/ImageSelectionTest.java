/*
 * Tests the image tab of the sticker editor against a fake media store registered under
 * MediaStore.AUTHORITY. Before each test, the static database and repository instances and
 * SharedHolder are cleared, one pack is inserted, image read permission is granted, and the editor
 * is opened for that pack with the phrase "Hi". Tests then click grid cells, wait for the chosen
 * picture to reach the view model's bgBitmap, and check the intents started toward
 * ImageEditorActivity or the camera.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.obrara.animatext.stickers_maker.data.db.AppDatabase;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.imageselection.ImageSelectionFragment;
import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import holder.SharedHolder;

/** The image tab of the sticker editor: gallery grid, camera, editor launch and its result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorSaveTest.Page.class)
public class ImageSelectionTest {

    private EditorActivity activity;
    private ImageSelectionFragment fragment;

    @Before
    public void openImageTab() throws Exception {
        // Nulling the static instances before getInstance() is called below gives this test new
        // ones instead of the previous test's.
        AppDatabase.database = null;
        PackRepository.instance = null;
        StickerRepository.instance = null;
        ConfigurationRepository.instance = null;
        SharedHolder.getInstance().value = null;
        AppDatabase.getInstance().packDao().insert(new Pack(1, "p", "a", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // two gallery rows, ids 7 and 8, and the bytes of image 7
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtras(EditorActivity.createExtras(1, 0));
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
        activity.binding.phraseEditText.setText("Hi");
        activity.binding.imageIcon.performClick();
        idle();
        fragment = activity.imageSelectionFragment;
        // The image tab is up once its fragment is resumed.
        assertTrue(fragment.isResumed());
    }

    /** The media store's image table with two rows. */
    public static class Gallery extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers with the same two rows, ids 7 and 8, whatever the uri,
            // projection or selection.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[] {MediaStore.Images.Media._ID});
            rows.addRow(new Object[] {7L});
            rows.addRow(new Object[] {8L});
            return rows;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each open writes a fresh 2048 by 1024 red PNG into the cache dir, named after the
            // uri's last segment (7.png for .../7). It then returns a read-only descriptor to that
            // file.
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(png(2048, 1024));
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so a write failure is rethrown as
                // one.
                throw new java.io.FileNotFoundException(e.toString());
            }
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The remaining provider calls do nothing and return null, 0 or true.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    private static byte[] png(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void idle() {
        // Advances the main looper clock by 2 seconds, running everything that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Waits (bounded) for Glide's background load to reach the view model. */
    private Bitmap awaitBackground() throws Exception {
        // Polls up to 100 times, sleeping 50 ms and idling on each pass, until bgBitmap.d() is no
        // longer null. The return may still be null if the wait runs out.
        for (int i = 0; i < 100 && activity.viewModel.bgBitmap.d() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return (Bitmap) activity.viewModel.bgBitmap.d();
    }

    private View cell(int position) {
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) fragment.binding.imageSelectionRv;
        // Measuring and laying out the grid at 500 by 500 makes it bind its cells, so a view
        // holder exists for the requested position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 500, 500);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void galleryImageBecomesTheBackgroundAndOpensInTheEditor() throws Exception {
        assertEquals(3, fragment.adapter.getItemCount());   // camera cell + two gallery rows

        // Cell 1 is the first gallery row, id 7.
        cell(1).performClick();
        Bitmap background = awaitBackground();
        assertNotNull(background);
        assertEquals(1024, background.getWidth());          // longer side capped at 1024
        // The 2048 by 1024 source halves to 1024 by 512, keeping its 2:1 ratio.
        assertEquals(512, background.getHeight());
        // The selected uri is the media store's external images uri with the row id appended.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7", fragment.selectedImageUri);

        ((View) fragment.binding.editBtn).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives that same uri string under extra_image_uri.
        assertEquals(fragment.selectedImageUri, editor.getStringExtra("extra_image_uri"));

        // the editor's result comes back through the shared holder when the tab resumes
        Bitmap edited = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        SharedHolder.getInstance().value = edited;
        // onPause and onResume are called directly on the fragment, and the test expects the very
        // bitmap object placed in the holder.
        fragment.onPause();
        fragment.onResume();
        idle();
        assertEquals(edited, activity.viewModel.bgBitmap.d());

        ((View) fragment.binding.clearBtn).performClick();
        idle();
        assertNull(activity.viewModel.bgBitmap.d());
    }

    @Test
    public void editWithoutAnImageAsksForOne() throws Exception {
        ((View) fragment.binding.editBtn).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.please_select_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoFromTheCameraOpensTheEditor() throws Exception {
        // FileProvider caches its roots across tests; this test's files dir is a new one
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // Cell 0 is the camera cell; clicking it starts an image capture for a result.
        cell(0).performClick();
        idle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output is a content uri under the app's provider authority, and the fragment
        // keeps the target file as tempFile, named pic...jpeg.
        assertEquals("com.obrara.animatext.stickers_maker.provider", output.getAuthority());
        File photo = fragment.tempFile;
        assertTrue(photo.getName().startsWith("pic") && photo.getName().endsWith(".jpeg"));

        // the camera app writes the photo and answers OK
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG bytes are written into the .jpeg file; the checks only need them to decode as a
            // 300 by 200 picture.
            out.write(png(300, 200));
        }
        // Answering the capture with RESULT_OK makes the tab load the photo as background (300
        // wide), then open the editor with the photo's absolute path as extra_image_uri.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertNotNull(awaitBackground());
        assertEquals(300, ((Bitmap) activity.viewModel.bgBitmap.d()).getWidth());

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("extra_image_uri"));
    }
}
