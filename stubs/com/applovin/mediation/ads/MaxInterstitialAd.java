// Stand-in: AppLovin MAX interstitial; loadAd reports no fill, so it is never ready or shown
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, MaxError.noFill()));
        }
    }

    /** Nothing was loaded: reported to the listener as a display failure. */
    public void showAd() {
        if (listener != null) {
            listener.onAdDisplayFailed(null, MaxError.noFill());
        }
    }
}
