// Stand-in: R8-merged lambda of the text editor presenter: outline width observer.
package com.applovin.exoplayer2.e.b;

import androidx.lifecycle.Observer;

import app.editor2.WebTextPresenter;

public final class c_2 implements Observer<Integer> {
    public final WebTextPresenter presenter;

    public c_2(WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Integer size) {
        if (size != null) {
            presenter.updateOutlineSize();
        }
    }
}
