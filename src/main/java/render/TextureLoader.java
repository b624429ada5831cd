package render;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Texture loading for captured frames, created with each frame capturer for its editor. The capture path does not call it.
 */
public final class TextureLoader {
    public final EditorActivity activity;

    public TextureLoader(EditorActivity activity) {
        this.activity = activity;
    }
}
