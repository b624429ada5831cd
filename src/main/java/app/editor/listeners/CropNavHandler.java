/*
 * Dispatches taps on the crop bottom navigation. Shape crop prepares the shape-crop panel, resets
 * crop state, expands the panel and schedules a delayed follow-up. Manual, face and background
 * crop each select an overlay, and the last two also start their crop flow.
 */
package app.editor.listeners;

import android.os.Handler;
import android.os.Looper;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;

public final class CropNavHandler implements EditorCropBottomNav.CropNavListener {
    public final ImageEditorActivity activity;

    public CropNavHandler(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int itemId) {
        if (itemId == R.id.shape_crop_btn) {
            activity.prepareShapeCrop();
            activity.showCropNav();

            activity.resetCropState();
            activity.showPanel(R.id.crop_bottom_nav);

            activity.binding.shapeCropPanel.expand();
            // After 400 ms a j_2 runnable built from this handler and code 3 runs on the main
            // thread; by then the steps above, including expand, have already run.
            new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.exoplayer2.m.a.j_2(this, 3), 400);
        } else if (itemId == R.id.manual_crop_btn) {
            ImageEditorActivity.selectOverlay(activity, 1);
        } else if (itemId == R.id.face_crop_btn) {
            // In both face and background crop, the overlay is selected before the crop flow
            // starts.
            ImageEditorActivity.selectOverlay(activity, 8);
            activity.startFaceCrop();
        } else if (itemId == R.id.bg_crop_btn) {
            ImageEditorActivity.selectOverlay(activity, 7);
            activity.startBackgroundCrop();
        }
    }
}
