package app.language;

import app.language.picker.LanguagePicker;

/**
 * Exposes DefaultStickersFragment to LanguagePicker as its language selection listener.
 */
public final class FragmentListenerAdapter implements LanguagePicker.LanguageSelectionListener {
    public final DefaultStickersFragment fragment;

    public FragmentListenerAdapter(DefaultStickersFragment fragment) {
        this.fragment = fragment;
    }
}
