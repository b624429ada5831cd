/*
 * Handles MAX native ad events for the home slot, calling the parent handler first each time. A
 * failure passes a message to ef.a_2.a.b and calls onFailure. A success destroys the stored ad,
 * stores the new ad and view, may show the body text and hands the view to the callback.
 */
package com.obrara.animatext.stickers_maker;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import app.promo.NativeAdBinder;

/**
 * Keeps a single home native ad in App.maxNativeAd and shows it in the view given at
 * construction.
 */
public final class MaxHomeNativeAdListener extends MaxNativeAdListener {
    public final MaxNativeAdLoader loader;
    public final MaxNativeAdView view;
    public final NativeAdBinder.AdLoadCallback callback;

    public MaxHomeNativeAdListener(MaxNativeAdLoader loader, MaxNativeAdView view, NativeAdBinder.AdLoadCallback callback){
        this.loader = loader;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        final String errorMessage = "Failed to load MAX home native ad with error " + error.getMessage();
        ef.a_2.a.b(errorMessage);
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);
        final MaxAd previousAd = App.maxNativeAd;
        // Destroy runs before the field is overwritten, since afterward the old ad is no longer
        // reachable from App.
        if (previousAd != null) loader.destroy(previousAd);
        App.maxNativeAd = ad;
        // Stores the view given to the constructor, not the nativeAdView argument from the SDK.
        App.maxNativeAdView = view ;
        final MaxNativeAd maxNativeAd = ad.getNativeAd();
        if (maxNativeAd != null) {
            final Double starRating = maxNativeAd.getStarRating();
            // Body text becomes visible when the rating is missing or below 3: 2.5 shows it, 4.0
            // leaves its visibility as it was. The null test comes first, so unboxing never sees
            // null.
            if (starRating == null || starRating < 3) {
                App.maxNativeAdView.getBodyTextView().setVisibility(View.VISIBLE);
            }
        }
        if (callback != null) {
            callback.onAdClick(App.maxNativeAdView);
        }
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
    }

    @Override
    public void onNativeAdExpired(MaxAd ad) {
        super.onNativeAdExpired(ad);
    }
}
