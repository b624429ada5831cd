/*
 * Handles the editor's apply button. When the editor view has an overlay active, it closes
 * whichever tool panels it finds open, restoring the main navigation and toolbar for each one, and
 * then commits the edit. When no overlay is active, a tap does nothing.
 */
package app.editor.listeners;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

public final class ApplyClickListener implements View.OnClickListener {
    public final ImageEditorActivity activity;

    public ApplyClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.binding.editorView.isOverlayActive()) {
            // close whichever tool panel is open, then commit the edit
            if (activity.binding.shapeCropPanel.getVisibility() == View.VISIBLE && activity.binding.shapeCropPanel.binding.expandToggle.isSelected()) {
                activity.binding.shapeCropPanel.collapse();
                activity.restoreMainNav();
                activity.refreshToolbar();
            }

            // These panel checks are separate ifs rather than else-ifs, so several can run on one
            // tap if more than one of their conditions holds.
            if (activity.binding.shapeCropPanel.getVisibility() == View.VISIBLE && activity.binding.shapeCropPanel.isManualCropSelected()) {
                activity.resetCropState();
                activity.binding.shapeCropPanel.resetSelection(false);
                activity.restoreMainNav();
                activity.refreshToolbar();
            }

            if (activity.binding.segmentOptions.getVisibility() == View.VISIBLE) {
                activity.binding.segmentOptionsBar.root.setVisibility(View.GONE);
                activity.binding.segmentOptions.setVisibility(View.GONE);
                activity.restoreMainNav();
                activity.refreshToolbar();
            }

            // The cutout is applied here, before the commit below, so the commit sees whatever
            // state applyCutout leaves behind.
            if (activity.binding.cutoutPreview.getVisibility() == View.VISIBLE) {
                activity.applyCutout();
                activity.restoreMainNav();
                activity.refreshToolbar();
            }
            // The commit runs whenever an overlay is active, whether or not any panel was open.
            activity.binding.editorView.commit();
        }
    }
}
