// Stand-in: AppLovin MAX native ad loader; loads nothing, reports no fill on the main thread
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Requests nothing: unlike AppLovin MAX, always posts a no-fill failure to the listener.
     */
    public void loadAd(MaxNativeAdView view) {
        final MaxNativeAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onNativeAdLoadFailed(adUnitId, MaxError.noFill()));
        }
    }

    public void destroy(MaxAd ad) {
    }
}
