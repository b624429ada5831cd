/*
 * Finishes the editor activity once an interstitial ad is closed, logging the event first; it
 * holds no state beyond the activity it ends.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import logging.AppLogger;
import app.promo.NativeAdBinder;

public final class InterstitialDismissListener implements NativeAdBinder.NativeAdMarker {

    public final EditorActivity activity;

    public InterstitialDismissListener(EditorActivity activity) {
        this.activity = activity;
    }


    public final void onAdClosed() {
        AppLogger.logger.debug("Interstitial ad display ended, end activity");
        activity.finish();
    }
}
