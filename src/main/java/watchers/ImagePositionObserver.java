/*
 * An observer that hands each non-null image position to the editor activity, which lays out the
 * preview.
 */
package watchers;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Lays out the preview (text area and picture) for the chosen image position.
 */
public final class ImagePositionObserver implements Observer<ImagePosition> {
    public final EditorActivity activity;
    public final int kind;

    public ImagePositionObserver(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(ImagePosition position) {
        // A null update is skipped, so the preview keeps its last layout.
        if (position != null) {
            activity.applyImagePositionLayout(position);
        }
    }
}
