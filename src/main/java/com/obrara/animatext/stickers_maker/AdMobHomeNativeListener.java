/*
 * When a home native ad loads, calls a() on any ad already in App.nativeAdLoader, stores the new
 * one there, inflates a fresh small AdMob layout into App.nativeAdView, binds the ad to it and
 * passes that view to callback.onAdClick.
 */
package com.obrara.animatext.stickers_maker;

import android.view.LayoutInflater;

import app.promo.NativeAdBinder;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdMobHomeNativeListener implements j5.c_2.c_3 {
    public final LayoutInflater inflater;
    public final NativeAdBinder.AdLoadCallback callback;

    public AdMobHomeNativeListener(LayoutInflater inflater, NativeAdBinder.AdLoadCallback callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    @Override
    public void a(j5.c_2 nativeAd) {
        if (App.nativeAdLoader != null) {
            App.nativeAdLoader.a();
        }
        App.nativeAdLoader = nativeAd;
        // Inflated with no parent, so the receiver of the view must attach it to a layout itself.
        App.nativeAdView = (NativeAdView) inflater.inflate(R.layout.ad_native_admob_small, null);
        final NativeAdView adView = App.nativeAdView;
        NativeAdBinder.bindNativeAd(nativeAd, adView);
        if (callback != null) {
            callback.onAdClick(adView);
        }
    }
}
