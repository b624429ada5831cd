/*
 * Runs one of four actions on a stored target, chosen by an integer kind: a static call on i_2, a
 * failure report to a BitmapCallback, one step of a side-sheet drag settle, or switching an image
 * editor to mode 4 and updating its state.
 */
package com.applovin.exoplayer2.m.a;

import callbacks.BitmapCallback;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import app.editor.listeners.CropNavHandler;

public final class j_2 implements Runnable {
    public final int c;
    public final Object d;

    /**
     * The target's runtime type must match what run expects for this kind, or run throws
     * ClassCastException.
     */
    public j_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    // c selects which of several bundled task bodies runs against d
    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                i_2.a((i_2) this.d);
                return;
            case 1:
                BitmapCallback l = (BitmapCallback) this.d;
                l.onFailure();
                return;
            case 2:
                SideSheetBehavior.c_2 settleRunnable = (SideSheetBehavior.c_2) this.d;
                settleRunnable.b = false;
                androidx.customview.widget.ViewDragHelper viewDragHelper = settleRunnable.this$0.i;
                // continueSettling(true) returns true while the drag is still settling, so the
                // same value a is passed on again.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    settleRunnable.a(settleRunnable.a);
                    return;
                } else if (settleRunnable.this$0.h == 2) {
                    settleRunnable.this$0.s(settleRunnable.a);
                    return;
                } else {
                    return;
                }
            // Every kind other than 0, 1 or 2 lands here, so the target must be a CropNavHandler.
            default:
                CropNavHandler cropNavListener = (CropNavHandler) this.d;
                ImageEditorActivity.applyMode(cropNavListener.activity, 4);
                cropNavListener.activity.updateState(0, true);
                return;
        }
    }
}
