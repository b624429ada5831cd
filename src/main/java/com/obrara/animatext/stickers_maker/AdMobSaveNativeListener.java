/*
 * Keeps one save dialog native ad. A new load calls a() on the ad in App.nativeAdLoaderCopy,
 * replaces it, inflates a fresh small AdMob layout into App.nativeAdViewCopy, binds the ad and
 * hands that view to the callback. These fields differ from the home ad's, so both can be held at
 * once.
 */
package com.obrara.animatext.stickers_maker;

import android.view.LayoutInflater;

import app.promo.NativeAdBinder;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdMobSaveNativeListener implements j5.c_2.c_3 {
    public final LayoutInflater inflater;
    public final NativeAdBinder.AdLoadCallback callback;

    public AdMobSaveNativeListener(LayoutInflater inflater, NativeAdBinder.AdLoadCallback callback) {
        this.inflater = inflater;
        this.callback = callback;
    }

    @Override
    public void a(j5.c_2 nativeAd) {
        if (App.nativeAdLoaderCopy != null) {
            App.nativeAdLoaderCopy.a();
        }
        App.nativeAdLoaderCopy = nativeAd;
        App.nativeAdViewCopy = (NativeAdView) inflater.inflate(R.layout.ad_native_admob_small, null);
        NativeAdBinder.bindNativeAd(nativeAd, App.nativeAdViewCopy);
        if (callback != null) {
            callback.onAdClick(App.nativeAdViewCopy);
        }
    }
}
