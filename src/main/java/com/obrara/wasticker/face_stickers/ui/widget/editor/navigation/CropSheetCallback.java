/*
 * Reacts when the shape-crop bottom sheet of an EditorCropBottomNav reaches the hidden state. On
 * hide it posts a ToolsContainerRunnable to the main thread with a 200 ms delay. If manual crop is
 * off and the tool, option and overlay panels are all not visible, it also refits and redraws the
 * activity's edit view. It always deselects the nav's shape crop button on hide. It reaches the
 * activity through the nav's listener, so that listener must be a CropNavHandler before the sheet
 * changes state.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.navigation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obrara.cutmyfacecroppingtool.editview.EditView;

import app.editor.listeners.ToolsContainerRunnable;
import app.editor.listeners.CropNavHandler;

public final class CropSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // The cast runs on every state change, not just on hide, so a listener of another type
        // throws ClassCastException here.
        CropNavHandler navHandler = (CropNavHandler) cropNav.listener;
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            new Handler(Looper.getMainLooper()).postDelayed(new ToolsContainerRunnable(navHandler), 200L);
        }
        // Once the sheet is hidden and no other panel is showing, refresh the edit view
        if (newState == BottomSheetBehavior.STATE_HIDDEN && !navHandler.activity.binding.cropNav.isManualCropSelected()
                && navHandler.activity.binding.toolPanel.getVisibility() != View.VISIBLE
                && navHandler.activity.binding.optionPanel.getVisibility() != View.VISIBLE
                && navHandler.activity.binding.overlayPanel.getVisibility() != View.VISIBLE) {
            // Overlay type 4 is switched back to overlay 0 before the refit; other overlay types
            // are left as they are.
            if (navHandler.activity.binding.editView.getOverlayType() == 4) {
                navHandler.activity.binding.editView.setOverlay(0);
            }
            EditView editView = navHandler.activity.binding.editView;
            // Sets the edit view's refit flag, then invalidates it to schedule a redraw.
            editView.needsRefit = true;
            editView.invalidate();
        }

        // This runs on every hide, even when one of the panel checks above skipped the refresh.
        if (newState == BottomSheetBehavior.STATE_HIDDEN)
            cropNav.binding.shapeCropBtn.setSelected(false);
    }

    public CropSheetCallback(EditorCropBottomNav cropNav) {
        super();
        this.cropNav = cropNav;
    }

    /**
     * The nav whose sheet this callback watches; its listener and binding are read on each state
     * change.
     */
    public final EditorCropBottomNav cropNav;

}
