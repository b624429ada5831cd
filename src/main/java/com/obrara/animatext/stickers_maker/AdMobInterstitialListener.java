/*
 * Records the outcome of an AdMob interstitial load in App's static fields. In both outcomes
 * adMobInterstitialLoading is cleared, so a new load can be started. A loaded ad is stored in
 * App.adMobInterstitialAd and given an InterstitialAdCallback built from this listener, so its
 * callback can be reached later.
 */
package com.obrara.animatext.stickers_maker;

import app.promo.NativeAdBinder;

public final class AdMobInterstitialListener extends f5.b_2
{
    public final NativeAdBinder.NativeAdMarker callback;

    public AdMobInterstitialListener(NativeAdBinder.NativeAdMarker callback)
    {
        this.callback = callback;
    }

    @Override
    public final void f(Object loadedAd) {
        Object[] args = new Object[0];
        ef.a_2.a.a("AdMob interstitial ad loaded", args);
        App.adMobInterstitialLoading = false;

        // The SDK hands over the ad as an Object, and it is cast to f5.a_2 before being stored.
        f5.a_2 value = (f5.a_2)loadedAd;
        App.adMobInterstitialAd = value;

        value.c(new InterstitialAdCallback(this));
    }

    @Override
    public final void e(w4.k_2 loadError) {
        App.adMobInterstitialLoading = false;

        String message = "Failed to load AdMob interstitial ad: " + loadError;
        ef.a_2.a.b(message, new Object[] { });
    }
}
