/*
 * Forwards face-crop navigation taps to the editor activity. Only the autodetect item does
 * anything: it selects overlay 8 through the activity's static helper. Every other item id is
 * ignored.
 */
package app.editor.listeners;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorFaceCropBottomNav;

public final class AutodetectNavListener implements EditorFaceCropBottomNav.FaceCropNavListener {
    public final ImageEditorActivity activity;

    public AutodetectNavListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCropModeSelected(int itemId) {
        if (itemId == R.id.autodetect_btn) {
            ImageEditorActivity.selectOverlay(activity, 8);
        }
    }
}
