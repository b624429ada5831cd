/*
 * When the watched view loses focus, commits the typed phrase and then hides the keyboard; gaining
 * focus does nothing.
 */
package app.editor2;

import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public final class EditorFocusListener implements View.OnFocusChangeListener {
    public final EditorActivity editor;

    public EditorFocusListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            editor.updatePhrase();
            editor.hideKeyboard();
        }
    }
}
