// Stand-in: R8-merged lambda of the text editor presenter: font observer.
package com.applovin.exoplayer2.i;

import androidx.lifecycle.Observer;

import app.editor2.WebTextPresenter;

public final class n_2 implements Observer<Object> {
    public final WebTextPresenter presenter;

    public n_2(WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    /** A new font goes to the page. */
    @Override
    public final void onChanged(Object font) {
        if (font != null) {
            presenter.updateFontStyle();
        }
    }
}
