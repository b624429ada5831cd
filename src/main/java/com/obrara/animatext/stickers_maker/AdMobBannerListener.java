/*
 * Forwards AdMob banner load results to App's shared ad state. A failure is logged and handed to
 * App.onBannerFailed, which updates adStatus and counts the failure. A success sets adStatus to 4
 * and passes App.admobBannerView to the callback.
 */
package com.obrara.animatext.stickers_maker;

import app.promo.NativeAdBinder;

public final class AdMobBannerListener extends w4.c_2
{
    public final NativeAdBinder.AdLoadCallback callback;

    public AdMobBannerListener(NativeAdBinder.AdLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void c(w4.k_2 loadError) {
        String message = "Ads - AdMob banner failed to load:" + loadError.b;
        ef.a_2.a.a(message, new Object[] { });
        App.onBannerFailed(callback);
    }

    @Override
    public final void h() {
        ef.a_2.a.a("Ads - AdMob banner loaded" , new Object[] { });
        NativeAdBinder.AdLoadCallback callback = this.callback;
        App.adStatus = 4;
        // The callback is optional, and adStatus is updated even when it is null.
        if (callback != null) {
            callback.onAdClick(App.admobBannerView);
        }
    }
}
