/*
 * Routes AppLovin MAX banner events. Load and display failures pass a message to ef.a_2.a.a and
 * the callback to App.onBannerFailed. A successful load sets App.adStatus to 4 and hands
 * App.maxBannerView to the callback. Click, expand, collapse, show and hide events do nothing.
 */
package com.obrara.animatext.stickers_maker;

import app.promo.NativeAdBinder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MaxBannerAdListener implements MaxAdViewAdListener {
    public final NativeAdBinder.AdLoadCallback callback;

    public MaxBannerAdListener(NativeAdBinder.AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(
            MaxAd ad,
            MaxError error) {
        ef.a_2.a.a("Ads - AdMob banner failed to display:" + error.getMessage());
        App.onBannerFailed(callback);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(
            String adUnitId,
            MaxError error) {
        ef.a_2.a.a("Ads - Max banner failed to load:" + error.getMessage());
        App.onBannerFailed(callback);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        ef.a_2.a.a("Ads - Max banner loaded");
        // Reads the static banner view, not anything from the ad, so App.maxBannerView must be set
        // before the load completes; if it is null, the callback receives null.
        final MaxAdView bannerView = App.maxBannerView;
        App.adStatus = 4;
        if (callback != null) {
            callback.onAdClick(bannerView);
        }
    }
}
