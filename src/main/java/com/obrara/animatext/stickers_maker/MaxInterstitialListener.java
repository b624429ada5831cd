/*
 * Listener for one MaxInterstitialAd that keeps App's static interstitial state in step with it. A
 * successful load publishes the ad in App.maxInterstitialAd. Hiding or a display failure removes
 * it again, and both clear the loading flag's counterpart state and tell the callback the ad
 * closed. Display resets the editor-open counter, and clicks are ignored.
 */
package com.obrara.animatext.stickers_maker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.editor2.InterstitialDismissListener;

import app.promo.NativeAdBinder;

public final class MaxInterstitialListener implements MaxAdListener
{
    /**
     * The instance this listener was built for; it is what gets published, not the MaxAd passed to
     * the callbacks.
     */
    public final MaxInterstitialAd ad;
    public final NativeAdBinder.NativeAdMarker callback;

    public MaxInterstitialListener(MaxInterstitialAd ad, NativeAdBinder.NativeAdMarker callback)
    {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(MaxAd loadedAd) {
        ef.a_2.a.a("MAX interstitial ad loaded", new Object[] { });
        App.maxInterstitialLoading = false;
        // The shared field is set only after a successful load, so a non-null value means an ad
        // ready to show.
        App.maxInterstitialAd = ad;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        String message = "Failed to load MAX interstitial ad: " + error.getMessage();
        ef.a_2.a.b(message, new Object[] { });
        // A failed load leaves App.maxInterstitialAd unchanged and only clears the loading flag.
        App.maxInterstitialLoading = false;
    }

    @Override
    public final void onAdDisplayed(MaxAd shownAd) {
        if (null != callback) {
            // The callback must be an InterstitialDismissListener, or the cast throws
            // ClassCastException.
            InterstitialDismissListener listener = (InterstitialDismissListener)callback;
            // Reset the editor open counter
            ef.a_2.a.a("Interstitial ad displayed", new Object[] { });
            listener.activity.secondaryBinding.putInt("openEditorCount", 0);
        }

    }

    @Override
    public final void onAdClicked(MaxAd clickedAd) {

    }

    @Override
    public final void onAdHidden(MaxAd hiddenAd) {
        // Cleared before notifying, so the shown ad is never offered again.
        App.maxInterstitialAd = null;

        if (null != callback) {
            ((InterstitialDismissListener)callback).onAdClosed();
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd failedAd, MaxError error) {
        // Display failure is handled like hiding, so the caller's flow resumes either way.
        App.maxInterstitialAd = null;

        if (null != callback) {
            ((InterstitialDismissListener)callback).onAdClosed();
        }
    }
}
