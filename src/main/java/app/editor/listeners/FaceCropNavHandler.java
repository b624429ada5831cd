/*
 * Handles the face-crop navigation. Autodetect selects overlay 7, resets crop state, shows the
 * autodetect navigation and runs detection, in that order. Shaping shows the shaping tools and
 * resets the shape option.
 */
package app.editor.listeners;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.SegmentTool;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorFaceCropBottomNav;

public final class FaceCropNavHandler implements EditorFaceCropBottomNav.FaceCropNavListener {
    public final ImageEditorActivity activity;
    public final SegmentTool.ShapeOption cropEditor;

    public FaceCropNavHandler(ImageEditorActivity activity, SegmentTool.ShapeOption cropEditor) {
        this.activity = activity;
        this.cropEditor = cropEditor;
    }

    @Override
    public final void onCropModeSelected(int itemId) {
        if (itemId == R.id.autodetect_btn) {
            // This differs from AutodetectNavListener, which selects overlay 8 for the same item
            // id.
            ImageEditorActivity.selectOverlay(activity, 7);
            activity.resetCropState();
            activity.showAutoDetectNav();
            activity.runAutoDetect();
        } else if (itemId == R.id.shaping_btn) {
            activity.showShapingTools();
            cropEditor.reset();
        }
    }
}
