package tasks;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

/**
 * Puts a phrase set from elsewhere (a loaded sticker, a picked style) into the text field, unless
 * the field already holds it.
 */
public final class PhraseObserver implements Observer<String> {
    public final EditorActivity activity;
    public final int kind;

    public PhraseObserver(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(String phrase) {
        if (phrase == null) {
            return;
        }
        CharSequence current = activity.binding.phraseEditText.getText();
        if (current == null || !phrase.equals(current.toString())) {
            activity.binding.phraseEditText.setText(phrase);
        }
    }
}
