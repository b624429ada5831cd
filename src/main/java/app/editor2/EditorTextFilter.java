/*
 * Rejects typed input whose text already appears inside the editor's current phrase, and lets all
 * other input through unchanged.
 */
package app.editor2;

import android.text.InputFilter;
import android.text.Spanned;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public final class EditorTextFilter implements InputFilter {
    public final EditorActivity editor;

    public EditorTextFilter(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String blockCharacterSet = "";

        CharSequence c = null;
        if (source != null) {
            String phrase = editor.phraseText;
            if (phrase.contains(source + "")) {
                c = blockCharacterSet;
            }
        }
        // Under the InputFilter contract, null keeps the proposed text, while a returned sequence
        // replaces it; a null source also returns null.
        return c;
    }
}
