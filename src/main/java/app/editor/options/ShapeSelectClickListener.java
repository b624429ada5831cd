/*
 * Handles a click on a shape-crop row by walking from the adapter's listener to the crop
 * navigation handler and its activity. If the activity has a crop editor open, it records the
 * position as the selected shape and passes it to both the editor and the crop view.
 */
package app.editor.options;

import android.view.View;

import com.applovin.exoplayer2.i.o_2;
import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;

import app.editor.listeners.CropNavHandler;

public final class ShapeSelectClickListener implements View.OnClickListener {

    public final ShapeCropAdapter.ShapeCropListener listener;
    public final Integer position;

    @Override
    public final void onClick(final View v) {
        final ShapeCropAdapter.ShapeCropListener listener = this.listener;
        final Integer position = this.position;
        // The listener must be an o_2 whose c field is an EditorCropBottomNav whose listener is a
        // CropNavHandler; any other chain fails with ClassCastException, and a null listener fails
        // on reading c.
        final CropNavHandler navListener =
                (CropNavHandler) ((EditorCropBottomNav) ((o_2) listener).c).listener;
        final ImageEditorActivity activity = navListener.activity;
        // Only apply the shape while a crop editor is open.
        if (activity.cropEditor != null) {
            // Stored on the activity first, then pushed to the editor and the crop view, so all
            // three agree on the same position.
            activity.selectedShapePosition = position;
            navListener.activity.cropEditor.setIntValue(position);
            navListener.activity.binding.cropView.setShapeSelected(position);
        }
    }

    public ShapeSelectClickListener(final ShapeCropAdapter.ShapeCropListener listener, final Integer position) {
        super();
        this.listener = listener;
        this.position = position;
    }
}
