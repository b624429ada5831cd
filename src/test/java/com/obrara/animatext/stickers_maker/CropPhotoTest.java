/*
 * Robolectric tests of the crop screen. Each test writes a 300×300 blue PNG to the files dir,
 * opens the activity on it, and drives the activity with button clicks, picker rows and synthetic
 * touches. After each step the edit view is drawn once onto an off-screen canvas and the main
 * looper is idled, so anything computed while drawing or posted to the looper is done before the
 * assertions. The tests check cut-out size and transparency, the undo, redo and restart state, the
 * PNG written to the media store, and the colour chosen for the tool outline.
 */
package com.obrara.animatext.stickers_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obrara.cutmyfacecroppingtool.CropPhotoActivity;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.param.view.ColorParamView;

/** The stand-alone crop screen (host A): tool picker, parameters, undo/redo/restart, save. */
@RunWith(RobolectricTestRunner.class)
public class CropPhotoTest {

    private CropPhotoActivity activity;
    private EditView view;

    private void open() throws Exception {
        // A uniform opaque blue source gives every pixel alpha 255, so any transparent pixel
        // afterwards can only come from the cut.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropPhotoActivity.class)
                .putExtra("extra_image_path", file.getAbsolutePath());
        // visible() attaches the window so the edit view is laid out. draw() needs a non-zero
        // width and height because createBitmap throws on 0.
        activity = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().visible().get();
        view = activity.editView;
        draw();
    }

    private void draw() throws Exception {
        AppLauncher.idle();
        // The bitmap is a throwaway target. Only the view's own drawing work matters, and idling
        // before and after lets posted updates settle.
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        AppLauncher.idle();
    }

    private void click(int id) throws Exception {
        assertTrue(activity.findViewById(id).performClick());
        draw();
    }

    /**
     * Points are given in image pixels and mapped through the view's imageMatrix into view
     * coordinates, so a gesture lands on the same image area whatever scale the view shows the
     * image at.
     */
    private void touch(int action, float x, float y, long down) {
        float[] p = {x, y};
        view.imageMatrix.mapPoints(p);
        // Each event reuses the first event's down time, so all events in one call sequence form a
        // single gesture. The last argument is the meta state, 0 here.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p[0], p[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Traces a circle of radius 75 around the image centre (150,150). It goes down at angle 0,
     * which is point (225,150), then moves through 23 points spaced 2π/24, or 15 degrees, apart.
     * For example, i = 6 gives (150,225). It lifts at -0.26 rad, about 15 degrees before the
     * start, which closes the loop.
     */
    private void lasso() throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 225, 150, down);
        for (int i = 1; i <= 23; i++) {
            // The 10 ms pause gives each move a later event time than the one before.
            SystemClock.sleep(10);
            double a = 2 * Math.PI * i / 24;
            touch(MotionEvent.ACTION_MOVE, (float) (150 + 75 * Math.cos(a)), (float) (150 + 75 * Math.sin(a)), down);
        }
        touch(MotionEvent.ACTION_UP, (float) (150 + 75 * Math.cos(-0.26)), (float) (150 + 75 * Math.sin(-0.26)), down);
        draw();
    }

    /**
     * A depth-first search that returns the first view of the given type, the root included, or
     * null if there is none.
     */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void pickedToolCutsOutThenUndoRedoRestartAndSave() throws Exception {
        open();
        assertEquals(300, view.getImage().getWidth());

        click(R.id.pick_button);
        assertEquals(View.VISIBLE, activity.pickerView.getVisibility());
        activity.pickerView.list.performItemClick(null, 1, 1);   // row 1: free-hand
        draw();
        assertEquals(1, view.getOverlayType());

        lasso();
        click(R.id.op_button);
        int cutWidth = view.getImage().getWidth();
        // The lasso is 150 px across. A width under 200 shows the image was cropped to the
        // selection rather than kept at 300.
        assertTrue("cut-out width " + cutWidth, cutWidth < 200);
        // The corner lies outside the circle, so after the cut it must be fully transparent.
        assertEquals(0, Color.alpha(view.getImage().getPixel(0, 0)));

        assertTrue(activity.undoButton.isEnabled());
        // Two undo steps are needed to get back to the 300 px original. Two redo steps then return
        // to the cut-out width.
        click(R.id.undo_button);
        click(R.id.undo_button);
        assertEquals(300, view.getImage().getWidth());
        assertTrue(activity.redoButton.isEnabled());
        click(R.id.redo_button);
        click(R.id.redo_button);
        assertEquals(cutWidth, view.getImage().getWidth());

        // save the crop to the gallery as a PNG
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stream registered for that URI collects whatever the activity writes there, so the
        // saved bytes can be decoded and checked.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);   // the first row inserted
        assertTrue(activity.saveButton.isEnabled());
        click(R.id.save_button);
        assertEquals("Image saved to gallery", ShadowToast.getTextOfLatestToast());
        // Decoding the captured bytes confirms the saved PNG keeps both the cut width and the
        // transparent corner.
        Bitmap png = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(cutWidth, png.getWidth());
        assertEquals(0, Color.alpha(png.getPixel(0, 0)));

        // Restart returns to the original 300 px image and clears the undo history, so undo is
        // disabled.
        click(R.id.restart_button);
        assertEquals(300, view.getImage().getWidth());
        assertFalse(activity.undoButton.isEnabled());
    }

    @Test
    public void shapePickedAfterRotateAndStretchPlacesTheShapeAndCutsIt() throws Exception {
        open();
        click(R.id.pick_button);
        activity.pickerView.list.performItemClick(null, 3, 3);   // row 3: rotate and stretch
        draw();
        assertEquals(6, view.getOverlayType());

        click(R.id.pick_button);
        activity.pickerView.list.performItemClick(null, 0, 0);   // row 0: shape, the circle first
        draw();
        assertEquals(4, view.getOverlayType());
        assertTrue(activity.opButton.isEnabled());

        // The shape is placed after the rotate-and-stretch tool was picked. Cutting must still
        // give an image narrower than the 300 px source.
        click(R.id.op_button);
        Bitmap cut = view.getImage();
        assertTrue("cut-out width " + cut.getWidth(), cut.getWidth() < 300);
        // A point a tenth of the way in from the corner lies outside the circle and must be
        // transparent. The centre lies inside and must stay opaque.
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() / 10, cut.getHeight() / 10)));
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
    }

    @Test
    public void colourChosenInThePickerIsAppliedToTheToolOutline() throws Exception {
        open();
        click(R.id.pick_button);
        activity.pickerView.list.performItemClick(null, 1, 1);
        draw();
        click(R.id.expand_button);
        assertEquals(View.VISIBLE, activity.controlView.getVisibility());

        // The colour parameter view has no id to look up here, so it is found by type in the
        // control panel's view tree.
        ColorParamView colorParam = find(activity.controlView, ColorParamView.class);
        int before = view.outlineColor;
        colorParam.colorButton.performClick();
        AppLauncher.idle();
        View tone = colorParam.colorChooser.toneView;
        // The tone view gets a fixed 200×200 layout so the touch at (190,100) lands inside it,
        // near its right edge at mid height.
        tone.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tone.layout(0, 0, 200, 200);
        long down = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough for the chooser to update selectedColor. No move or up
        // event follows.
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 190, 100, 0);
        tone.dispatchTouchEvent(press);
        int picked = colorParam.colorChooser.selectedColor;
        assertNotEquals(before, picked);
        colorParam.colorChooser.positiveButton.performClick();
        AppLauncher.idle();

        // Confirming the chooser must copy the picked colour to the edit view's outline and close
        // the dialog.
        assertEquals(picked, view.outlineColor);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
