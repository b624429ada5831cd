/*
 * Turns edit view events into activity actions. An edit resets and refreshes the segment options,
 * messages and failed commits become long toasts, and finalisation hands over to onEditFinished.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.editview.EditView;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.custom_toast.CustomToast;

import java.util.Objects;

public final class EditViewCallback implements EditView.EditViewListener {
    public final ImageEditorActivity activity;

    public EditViewCallback(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEdited() {
        activity.binding.segmentOptions.resetSelection();
        activity.binding.segmentOptions.refresh();
    }

    /**
     * Touch starts are ignored.
     */
    @Override
    public final void onTouchStart() {
    }

    @Override
    public final void onMessage(String msg) {
        activity.showToast(R.drawable.ic_notification, msg, CustomToast.DURATION_LONG);
    }

    @Override
    public final void onFinalized() {
        activity.onEditFinished();
    }

    @Override
    public final void onCommitted(Bitmap result) {
        // A null result marks a failed commit, and the user sees the generic operation-failed
        // toast.
        if (result == null) {
            activity.showToast(R.drawable.ic_notification, activity.getString(R.string.error_op_failed), CustomToast.DURATION_LONG);
        } else {
            // On success, the only step is a null check on resultHandler, which throws
            // NullPointerException if it is null.
            Objects.requireNonNull(activity.resultHandler);
        }
    }
}
