package faceeditor;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

/**
 * Posted shortly after the image editor's sticker was updated: brings the main tool bar back.
 */
public final class DelayedEditorTask implements Runnable {
    public final ImageEditorActivity activity;

    public DelayedEditorTask(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.restoreMainNav();
        }
    }
}
