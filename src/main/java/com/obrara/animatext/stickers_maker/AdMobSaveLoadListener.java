/*
 * Same failure path as the home listener but with save dialog wording: the error's domain, code
 * and message become one text for ef.a_2.a.b, and the callback, if present, gets onFailure.
 */
package com.obrara.animatext.stickers_maker;

import java.util.Locale;

import app.promo.NativeAdBinder;

public final class AdMobSaveLoadListener extends w4.c_2 {
    public final NativeAdBinder.AdLoadCallback callback;

    public AdMobSaveLoadListener(NativeAdBinder.AdLoadCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void c(w4.k_2 adError) {
        final String errorMessage = "Failed to load AdMob save dialog native ad with error "
                + String.format(Locale.getDefault(),
                "domain: %s, code: %d, message: %s",
                adError.c, adError.a, adError.b);
        ef.a_2.a.b(errorMessage);
        if (callback != null) {
            callback.onFailure();
        }
    }
}
