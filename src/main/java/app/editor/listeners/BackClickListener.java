/*
 * Click listener that sends a back tap straight into the activity's onBackPressed, so the tap goes
 * through the same handling as that method.
 */
package app.editor.listeners;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ImageEditorActivity activity;

    public BackClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
