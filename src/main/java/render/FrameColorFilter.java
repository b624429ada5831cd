package render;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Colour filtering of captured frames, created with each frame capturer for its editor. The capture path does not call it.
 */
public final class FrameColorFilter {
    public final EditorActivity activity;

    public FrameColorFilter(EditorActivity activity) {
        this.activity = activity;
    }
}
