/*
 * Runnable that calls finishEditing on the given activity, so that call can be scheduled, for
 * example by posting to a Handler, instead of made directly.
 */
package app.editor.listeners;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

public final class DeferredExitRunnable implements Runnable {
    public final ImageEditorActivity activity;

    public DeferredExitRunnable(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finishEditing();
    }
}
