package tasks;

import app.editor.EditStickerDialog;

/**
 * Posted with a delay after a sticker action; kind selects the screen. Kind 1: the sticker
 * actions sheet closes its progress dialog and itself.
 */
public final class TimeoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TimeoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                EditStickerDialog dialog = (EditStickerDialog) target;
                dialog.dismissProgressDialog();
                if (dialog.isAdded()) {
                    dialog.l0(true, false);
                }
            }
        }
    }
}
