/*
 * Dispatches taps on the editor's main bottom navigation to the activity. Crop opens the crop
 * navigation, and scale/rotate selects overlay 6 and relabels the toolbar action button. Border
 * and feather both select overlay 5 and open the border tool in the named mode. Image filters
 * hides the overlays and posts an EditorRunnable to the main looper.
 */
package app.editor.listeners;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorBottomNav;

import app.editor2.EditorRunnable;

public final class BottomNavHandler implements EditorBottomNav.BottomNavListener {
    public final ImageEditorActivity activity;

    public BottomNavHandler(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int itemId) {
        if (itemId == R.id.crop_btn) {
            // leave the scale/rotate overlay (type 6) before switching to cropping
            if (activity.binding.editorView.getOverlayType() == 6) {
                // Undo is tried at most twice, and each time only while overlay 6 is still
                // current, so one or two undos back out of it before the crop navigation shows.
                activity.binding.editorView.undo();
                if (activity.binding.editorView.getOverlayType() == 6) {
                    activity.binding.editorView.undo();
                }
            }
            activity.showCropNav();
        } else if (itemId == R.id.scale_rotate_btn) {
            ImageEditorActivity.selectOverlay(activity, 6);
            ((AppCompatTextView) activity.binding.toolbar.actionButton).setText(activity.getString(R.string.done));
        } else if (itemId == R.id.border_btn) {
            ImageEditorActivity.selectOverlay(activity, 5);
            activity.showBorderTool("border", false);
        } else if (itemId == R.id.feather_btn) {
            ImageEditorActivity.selectOverlay(activity, 5);
            activity.showBorderTool("feather", false);
        } else if (itemId == R.id.image_filters_btn) {
            activity.hideOverlays();
            // The EditorRunnable gets this handler and code 1 and is posted rather than run, so it
            // runs on a later main-thread turn, after hideOverlays has returned.
            new Handler(Looper.getMainLooper()).post(new EditorRunnable(this, 1));
        }
    }
}
