/*
 * Text watcher that keeps no state and changes nothing: onTextChanged converts the text to a
 * string and discards it, and the other two callbacks are empty.
 */
package com.obrara.animatext.stickers_maker.ui.editor;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
