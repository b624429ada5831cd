package reactive;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Turns the text field by the text rotation (degrees) stored in the configuration.
 */
public final class RotationObserver implements Observer<Integer> {
    public final EditorActivity activity;

    public RotationObserver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer rotation) {
        if (rotation != null) {
            activity.binding.phraseEditText.setRotation(rotation);
        }
    }
}
