package eventstore;

import androidx.activity.result.ActivityResultCallback;

import app.editor.EditStickerDialog;

/**
 * Result of a permission request; kind selects the screen. Kind 1: the sticker actions sheet
 * shares the sticker as a GIF once the storage permission is granted.
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            default: {
                if (Boolean.TRUE.equals(result)) {
                    ((EditStickerDialog) target).shareAsGif();
                }
            }
        }
    }
}
