package eyedropper;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.obrara.wasticker.face_stickers.ui.editor.ImageEditorActivity;

/**
 * Eyedropper button of the border tool: the next tap on the image picks the border colour.
 */
public final class EyedropperClickListener implements View.OnClickListener {
    public static final EyedropperClickListener INSTANCE = new EyedropperClickListener();

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof ImageEditorActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof ImageEditorActivity) {
            ((ImageEditorActivity) context).startEyedropper();
        }
    }
}
