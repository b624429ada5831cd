package render;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Overlay drawing on captured frames, created with each frame capturer for its editor. The capture path does not call it.
 */
public final class OverlayRenderer {
    public final EditorActivity activity;

    public OverlayRenderer(EditorActivity activity) {
        this.activity = activity;
    }
}
