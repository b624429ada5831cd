/*
 * Drives the image editor activity end to end under Robolectric. It feeds the activity generated
 * PNG pictures through the extra_image_path intent extra, or a bitmap placed in SharedHolder. Each
 * test opens the activity, presses buttons in the bottom or crop bar, drives tools with synthetic
 * touch events where needed, applies the tool with the toolbar action button and samples pixels of
 * the editor view's image. After every step the helpers idle the app and run one draw pass of the
 * editor view before the test goes on. The overlay type the view reports tells which tool is open;
 * the tests expect it back at 0 after applying or backing out.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obrara.cutmyfacecroppingtool.editview.EditView;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import holder.SharedHolder;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {

    /**
     * Controller of the activity most recently opened by open(Intent); each call reassigns it.
     */
    private ActivityController<ImageEditorActivity> controller;

    /** A 300x300 photo: red square in the middle on a blue ground. */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int y = 100; y < 200; y++) for (int x = 100; x < 200; x++) bitmap.setPixel(x, y, Color.RED);
        // The green stripe in columns 0..29, which runs the full height, lets the mirror test find
        // the left edge again after a horizontal flip: it should end up in columns 270..299.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 30; x++) bitmap.setPixel(x, y, Color.GREEN);
        return photo(bitmap);
    }

    /**
     * Writes the bitmap as a lossless PNG named photo.png in the app files dir and returns that
     * file. Each call overwrites the file, so only one test picture exists at a time.
     */
    private static File photo(Bitmap bitmap) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A red disc (center 110,150, radius 50) and a blue square (180..240, 120..180) on a pale-yellow ground. */
    private static final int GROUND = 0xFFFFF5C0;

    /**
     * With plain set, neither shape is drawn and the picture is only the ground color, which the
     * no-face test needs. Otherwise the disc spans 60..160 by 100..200 and the square 180..240 by
     * 120..180. Their joint bounds, 60..240 by 100..200, are 180 by 100 pixels, the size the face
     * and background tests measure against.
     */
    private ImageEditorActivity openDiscAndSquare(boolean plain) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GROUND);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.RED);
        if (!plain) canvas.drawCircle(110, 150, 50, paint);
        paint.setColor(Color.BLUE);
        if (!plain) canvas.drawRect(180, 120, 240, 180, paint);
        return open(new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity.class)
                .putExtra("extra_image_path", photo(bitmap).getAbsolutePath()));
    }

    private ImageEditorActivity open() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity.class)
                .putExtra("extra_image_path", photo().getAbsolutePath()));
    }

    private ImageEditorActivity open(Intent intent) throws Exception {
        // setup() brings the activity up to resumed and visible. The idle and draw that follow
        // give posted work and the first draw pass a chance to run before the test reads the view.
        controller = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().visible();
        ImageEditorActivity activity = controller.get();
        AppLauncher.idle();
        draw(activity);
        return activity;
    }

    private static void draw(ImageEditorActivity activity) throws Exception {
        // The throwaway bitmap is as large as the view, so the view must already be laid out: a
        // zero width or height makes createBitmap throw IllegalArgumentException. The drawn pixels
        // are never read; only the draw pass matters.
        EditView view = activity.binding.editorView;
        Bitmap canvas = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(canvas));
        AppLauncher.idle();
    }

    private static void click(ImageEditorActivity activity, int id) throws Exception {
        // The button may sit in either bar: the bottom bar is searched when it holds the id,
        // otherwise the crop bar, where the crop tool buttons such as manual, shape, face and
        // background are clicked.
        View bar = activity.binding.bottomNav.findViewById(id) != null ? activity.binding.bottomNav : activity.binding.cropNav;
        // performClick returns true only when a click listener ran, so a button without a handler
        // fails the test here.
        assertTrue(bar.findViewById(id).performClick());
        AppLauncher.idle();
        draw(activity);
    }

    /** Image pixel under view coordinates. */
    private static float[] toView(EditView view, float x, float y) {
        // Maps a point given in photo pixels into view coordinates through the view's imageMatrix,
        // so callers can aim touches at picture positions whatever the fit and zoom.
        float[] p = {x, y};
        view.imageMatrix.mapPoints(p);
        return p;
    }

    private static void touch(View view, int action, float[] p, long down) {
        // All events of one gesture share the down time passed in. The event time is the current
        // uptime, and each event is recycled right after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p[0], p[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Traces a closed ring of radius r around (cx,cy) in photo pixels: down at angle 0, 23 moves
     * at every 15 degrees (i/24 of a turn), and the up at -0.26 rad, just short of the start. With
     * cx=cy=150 and r=75, the down lands at photo (225,150) and the ring spans 75..225, enclosing
     * the red square at 100..199.
     */
    private static void lasso(EditView view, float cx, float cy, float r) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, toView(view, cx + r, cy), down);
        for (int i = 1; i <= 23; i++) {
            // The 10 ms sleeps give each event a later time than the one before.
            SystemClock.sleep(10);
            double a = 2 * Math.PI * i / 24;
            touch(view, MotionEvent.ACTION_MOVE, toView(view, (float) (cx + r * Math.cos(a)), (float) (cy + r * Math.sin(a))), down);
        }
        SystemClock.sleep(10);
        touch(view, MotionEvent.ACTION_UP, toView(view, (float) (cx + r * Math.cos(-0.26)), (float) (cy + r * Math.sin(-0.26))), down);
    }

    @Test
    public void freehandCropCutsOutTheLassoAndReturnsTheImage() throws Exception {
        ImageEditorActivity activity = open();
        EditView view = activity.binding.editorView;
        assertEquals(300, view.getImage().getWidth());

        click(activity, R.id.crop_btn);
        click(activity, R.id.manual_crop_btn);
        assertEquals(1, view.getOverlayType());

        // lasso: a circle of radius 75 around the red square, drawn with the finger
        lasso(view, 150, 150, 75);
        AppLauncher.idle();
        draw(activity);

        activity.binding.toolbar.actionButton.performClick();
        AppLauncher.idle();
        draw(activity);

        // The ring is 150 pixels across, so the cut-out width is expected between 100 and 200. Its
        // center falls inside the red square, and its top-left corner lies outside the circle and
        // must be transparent.
        Bitmap cut = view.getImage();
        assertEquals(0, view.getOverlayType());
        assertTrue("cut-out is smaller than the photo: " + cut.getWidth(), cut.getWidth() < 200 && cut.getWidth() >= 100);
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));

        // Done finishes the activity with RESULT_OK and leaves the cut-out bitmap in SharedHolder
        // for the caller.
        activity.binding.toolbar.doneButton.performClick();
        AppLauncher.idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(cut, SharedHolder.getInstance().value);
    }

    private static String toast(ImageEditorActivity activity) {
        // Reads the activity's own toast view rather than a system Toast; returns null when that
        // view is not visible.
        return activity.binding.toast.getVisibility() == View.VISIBLE ? activity.binding.toast.binding.message.getText().toString() : null;
    }

    /**
     * Applies whichever tool is open: a draw pass first, then the toolbar action button, then idle
     * and draw again so the result is in the view's image.
     */
    private static void apply(ImageEditorActivity activity) throws Exception {
        draw(activity);
        activity.binding.toolbar.actionButton.performClick();
        AppLauncher.idle();
        draw(activity);
    }

    @Test
    public void shapeCropAddsAMaskFromTheShapesFolderWithItsPreview() throws Exception {
        // A user shape folder under the external files dir adds star.png, 40 by 30, to the shapes
        // that come with the app.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shapes");
        folder.mkdirs();
        Bitmap star = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        star.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "star.png"))) {
            star.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditorActivity activity = open();
        click(activity, R.id.crop_btn);
        click(activity, R.id.shape_crop_btn);
        // Shape loading gets 500 ms of main-looper time before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        // A file name without "_" sorts first, under key 0; each shape has its own preview.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object shape : activity.binding.cropNav.shapes) names.add(((colors.StickerImage) shape).name);
        assertEquals(java.util.Arrays.asList("star", "1_circle", "2_heart", "3_square"), names);
        // One preview per listed shape: the three built-in ones plus the star.
        assertEquals(4, activity.cropEditor.previews.size());
        Bitmap preview = ((colors.StickerImage) activity.binding.cropNav.shapes.get(0)).image;
        // The star's preview keeps the file's own 40 by 30 size.
        assertEquals(40, preview.getWidth());
        assertEquals(30, preview.getHeight());
    }

    @Test
    public void shapeCropListsTheAssetMasksAndCutsTheShape() throws Exception {
        ImageEditorActivity activity = open();
        EditView view = activity.binding.editorView;
        click(activity, R.id.crop_btn);
        click(activity, R.id.shape_crop_btn);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        draw(activity);

        // With no user folder, only the three built-in shapes below are offered.
        assertEquals(4, view.getOverlayType());
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object shape : activity.binding.cropNav.shapes) names.add(((colors.StickerImage) shape).name);
        assertEquals(java.util.Arrays.asList("1_circle", "2_heart", "3_square"), names);

        // the square from the list keeps its corners
        androidx.recyclerview.widget.RecyclerView list = activity.binding.cropNav.binding.recyclerShapeCrop;
        // A RecyclerView creates view holders only once it is measured and laid out, so it is
        // forced to 360 by 100 before position 2, the square, is requested.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 100);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        draw(activity);
        assertEquals(2, activity.selectedShapePosition);
        apply(activity);
        Bitmap square = view.getImage();
        assertEquals(0, view.getOverlayType());
        // The square mask trims the 300 pixel photo, and a point a tenth of the way in from the
        // top-left corner stays opaque.
        assertTrue(square.getWidth() < 300);
        assertEquals(255, Color.alpha(square.getPixel(square.getWidth() / 10, square.getHeight() / 10)));

        // the next shape tool starts from the circle, which cuts the corners away
        click(activity, R.id.shape_crop_btn);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        apply(activity);
        // The same tenth-in point that stayed opaque under the square is now transparent, while
        // the center remains opaque.
        Bitmap cut = view.getImage();
        assertEquals(0, view.getOverlayType());
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() / 10, cut.getHeight() / 10)));
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
    }

    @Test
    public void backCancelsTheOpenToolThenClosesWithoutAResult() throws Exception {
        ImageEditorActivity activity = open();
        EditView view = activity.binding.editorView;
        click(activity, R.id.crop_btn);
        click(activity, R.id.manual_crop_btn);
        lasso(view, 150, 150, 75);
        draw(activity);

        // The first back press only closes the open lasso tool: no cut is made, the image keeps
        // its 300 width and the activity stays open.
        activity.onBackPressed();
        AppLauncher.idle();
        assertEquals(0, view.getOverlayType());
        assertEquals(300, view.getImage().getWidth());
        assertFalse(activity.isFinishing());

        // With no tool open, back finishes the activity with RESULT_CANCELED.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** Opens the disc and square, runs the crop tool of the button and applies it; the cut-out. */
    private Bitmap cutWith(int button, int type) throws Exception {
        // Each run opens a fresh activity over the disc and square picture. No toast may show
        // before apply, which rules out the no-face message.
        ImageEditorActivity activity = openDiscAndSquare(false);
        EditView view = activity.binding.editorView;
        click(activity, R.id.crop_btn);
        click(activity, button);
        assertEquals(type, view.getOverlayType());
        assertEquals(null, toast(activity));
        apply(activity);
        assertEquals(0, view.getOverlayType());
        return view.getImage();
    }

    @Test
    public void faceCropCutsTheFoundFaceOut() throws Exception {
        // Face crop reports overlay type 8 and must keep both shapes: bounds of 180 by 100, with
        // up to 40 extra allowed on each axis. For a 180 wide cut starting at photo x 60,
        // width/2-40 = 50 maps back to photo x 110, the disc center. Likewise width/2+60 = 150
        // maps to x 210, inside the blue square.
        Bitmap cut = cutWith(R.id.face_crop_btn, 8);
        assertTrue("cut-out around the shapes: " + cut.getWidth() + "x" + cut.getHeight(),
                cut.getWidth() >= 180 && cut.getWidth() < 220 && cut.getHeight() >= 100 && cut.getHeight() < 140);
        // Both corners of the cut lie outside the shapes and must be transparent.
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 1, cut.getHeight() - 1)));
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2 - 40, cut.getHeight() / 2));
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2 + 60, cut.getHeight() / 2));
    }

    @Test
    public void backgroundRemovalKeepsTheShapesAndDropsTheGround() throws Exception {
        // Background removal reports type 7 and trims to within a few pixels of the 180 by 100
        // shape bounds. With the cut starting near photo (60,100), cut (50,50) is photo (110,150),
        // the disc center, and (150,50) is (210,150), inside the square. Cut (110,50) is photo
        // (170,150), in the ground gap between disc edge 160 and square edge 180, so it must be
        // cleared.
        Bitmap cut = cutWith(R.id.bg_crop_btn, 7);
        assertTrue("trimmed to the shapes: " + cut.getWidth() + "x" + cut.getHeight(),
                cut.getWidth() >= 175 && cut.getWidth() <= 181 && cut.getHeight() >= 95 && cut.getHeight() <= 101);
        assertEquals(Color.RED, cut.getPixel(50, 50));
        assertEquals(Color.BLUE, cut.getPixel(150, 50));
        assertEquals(0, Color.alpha(cut.getPixel(110, 50)));
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
    }

    @Test
    public void faceCropOnAPlainPictureSaysNoFaceWasFound() throws Exception {
        // On the shapeless picture the face tool still opens as type 8. Its toast joins the alert
        // title and message with ". ", and applying leaves the image at its full 300 width.
        ImageEditorActivity activity = openDiscAndSquare(true);
        click(activity, R.id.crop_btn);
        click(activity, R.id.face_crop_btn);
        assertEquals(8, activity.binding.editorView.getOverlayType());
        assertEquals(activity.getString(R.string.face_detect_alert_contour_title) + ". "
                + activity.getString(R.string.face_detect_alert_contour_message), toast(activity));
        apply(activity);
        assertEquals(300, activity.binding.editorView.getImage().getWidth());
    }

    @Test
    public void stretchingTheRightEdgePastTheLeftMirrorsTheImage() throws Exception {
        ImageEditorActivity activity = open();
        EditView view = activity.binding.editorView;
        click(activity, R.id.scale_rotate_btn);
        assertEquals(6, view.getOverlayType());
        draw(activity);

        // The type 6 overlay is a RotateStretchTool; the drag starts on its transformed handle 6
        // and ends at the position of handle 4.
        com.obrara.cutmyfacecroppingtool.editview.RotateStretchTool tool = (com.obrara.cutmyfacecroppingtool.editview.RotateStretchTool) view.overlay;
        float[] from = {tool.transformedHandles[6].x, tool.transformedHandles[6].y};
        float[] to = {tool.transformedHandles[4].x, tool.transformedHandles[4].y};
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, from, down);
        for (int i = 1; i <= 10; i++) {
            SystemClock.sleep(30);
            // Ten moves step x from handle 6 toward handle 4 in tenths while y stays on handle 6's
            // row; the 30 ms sleeps advance event times.
            touch(view, MotionEvent.ACTION_MOVE, new float[] {from[0] + (to[0] - from[0]) * i / 10, from[1]}, down);
        }
        touch(view, MotionEvent.ACTION_UP, to, down);
        AppLauncher.idle();
        apply(activity);

        Bitmap result = view.getImage();
        // Dragging past the opposite edge flips the photo horizontally at unchanged width: the
        // green columns 0..29 end up at 270..299, so x 295 is green and x 5 is blue ground.
        assertEquals(300, result.getWidth());
        assertEquals(Color.GREEN, result.getPixel(295, 150));
        assertEquals(Color.BLUE, result.getPixel(5, 150));
    }

    @Test
    public void borderAndFeatherWorkOnACutOutImageFromTheSharedHolder() throws Exception {
        // A new ARGB_8888 bitmap starts fully transparent, so this is a red 100 by 100 square on a
        // clear 300 by 300 ground, shaped like a cut-out.
        Bitmap cutOut = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 100; y < 200; y++) for (int x = 100; x < 200; x++) cutOut.setPixel(x, y, Color.RED);
        SharedHolder.getInstance().value = cutOut;
        // The intent carries no image path; the picture is the one placed in SharedHolder just
        // above.
        ImageEditorActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity.class));
        EditView view = activity.binding.editorView;
        click(activity, R.id.border_btn);
        assertEquals(5, view.getOverlayType());
        apply(activity);

        Bitmap result = view.getImage();
        assertEquals(0, view.getOverlayType());
        int y = result.getHeight() / 2;
        // Scans the middle row from the left to the first pixel with any alpha. A border must show
        // up there, before the middle, in a color other than the red.
        int x = 0;
        while (x < result.getWidth() && Color.alpha(result.getPixel(x, y)) == 0) x++;
        assertTrue("border before the red: " + Integer.toHexString(result.getPixel(x, y)), x < result.getWidth() / 2 && result.getPixel(x, y) != Color.RED);
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, y));

        // feather: the edge fades out instead
        click(activity, R.id.feather_btn);
        assertEquals(5, view.getOverlayType());
        apply(activity);
        Bitmap feathered = view.getImage();
        y = feathered.getHeight() / 2;
        // Counts middle-row pixels with alpha strictly between 0 and 255; at least 4 of them show
        // a gradual fade at the edge.
        int partial = 0;
        for (x = 0; x < feathered.getWidth(); x++) {
            int alpha = Color.alpha(feathered.getPixel(x, y));
            if (alpha > 0 && alpha < 255) partial++;
        }
        assertTrue("soft edge pixels: " + partial, partial >= 4);
        assertEquals(255, Color.alpha(feathered.getPixel(feathered.getWidth() / 2, y)));
    }

    @Test
    public void filterFromTheListChangesTheImage() throws Exception {
        ImageEditorActivity activity = open();
        EditView view = activity.binding.editorView;
        click(activity, R.id.image_filters_btn);
        assertEquals(9, view.getOverlayType());
        androidx.recyclerview.widget.RecyclerView list = activity.binding.toolPanel.recyclerView;
        // More than 20 filters are offered.
        assertTrue(list.getAdapter().getItemCount() > 20);
        // Measuring and laying out the list at 320 by 120 creates the view holders, so item 2 can
        // be picked and then applied.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 120);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppLauncher.idle();
        apply(activity);

        Bitmap result = view.getImage();
        assertEquals(300, result.getWidth());
        // The width stays 300, and the center pixel, red in the photo, no longer reads pure red.
        assertTrue(result.getPixel(150, 150) != Color.RED);
    }
}
