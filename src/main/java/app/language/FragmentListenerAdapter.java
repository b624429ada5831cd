/*
 * Wraps a DefaultStickersFragment so it can be passed where a
 * LanguageAdapter.LanguageSelectionListener is expected.
 */
package app.language;

import app.language.picker.LanguageAdapter;

public final class FragmentListenerAdapter implements LanguageAdapter.LanguageSelectionListener {
    public final DefaultStickersFragment fragment;

    public FragmentListenerAdapter(DefaultStickersFragment fragment) {
        this.fragment = fragment;
    }
}
