/*
 * Receives the result of WebTextPresenter's animationReady check.
 */
package app.editor2;

import android.view.View;
import android.webkit.ValueCallback;

import logging.AppLogger;

public final class LoadCheckCallback implements ValueCallback {
    public final WebTextPresenter presenter;

    public LoadCheckCallback(final WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onReceiveValue(final Object p) {
        final String value = (String) p;
        final Object[] array = {value};
        AppLogger.logger.debug("checkIfLoaded: %s", array);
        // The result arrives as JSON text, so a null page value comes back as the string "null".
        // Any other value, false included, counts as ready: it shows the view and starts playback.
        // Otherwise polling continues through retryLoadCheck.
        if (value != null && !value.equals("null")) {
            this.presenter.webView.setVisibility(View.VISIBLE);
            this.presenter.webView.playAnimation();
        } else {
            WebTextPresenter.retryLoadCheck(this.presenter);
        }
    }
}
