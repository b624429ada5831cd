// Stand-in: R8-merged lambda of the text editor presenter: font observer and setSpeed callback.
package com.applovin.exoplayer2.i;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.data.model.animation.Speed;

import app.editor2.WebTextPresenter;
import web.js.JsBridge;

public final class n_2 implements Observer<Object>, JsBridge.BoolResultListener {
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

    /** Sends the speed once the page has setSpeed. */
    @Override
    public final void onResult(String name, boolean exists) {
        Speed speed = presenter.viewModel.speed.d();
        if (exists && speed != null) {
            presenter.webView.setSpeed(speed.getValue());
        }
    }
}
