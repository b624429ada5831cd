/*
 * Full-screen callback for a loaded AdMob interstitial. Dismissal and show failure both clear
 * App.adMobInterstitialAd and report the ad as closed. Being shown resets the stored editor-open
 * counter. Each step reaches the listener through the creating AdMobInterstitialListener's
 * callback.
 */
package com.obrara.animatext.stickers_maker;

import app.editor2.InterstitialDismissListener;

public final class InterstitialAdCallback extends com.google.gson.internal.k_2
{
    public final AdMobInterstitialListener parent;
    
    public InterstitialAdCallback(AdMobInterstitialListener parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void b() {
        // Do not reuse the ad
        App.adMobInterstitialAd = null;

        // The callback is cast to InterstitialDismissListener, so any other NativeAdMarker would
        // throw ClassCastException here.
        if (null != parent.callback) {
            ((InterstitialDismissListener)parent.callback).onAdClosed();
        }
    }

    @Override
    public final void c(w4.a_2 adError) {
        // Do not reuse the ad
        App.adMobInterstitialAd = null;

        if (null != parent.callback) {
            ((InterstitialDismissListener)parent.callback).onAdClosed();
        }
    }

    @Override
    public final void d() {
        // Called when ad is shown.
        if (null != parent.callback) {
            // Same cast; the counter is written through the listener's activity, and nothing
            // happens when the callback is null.
            InterstitialDismissListener listener = (InterstitialDismissListener)parent.callback;
            ef.a_2.a.a("Interstitial ad displayed", new Object[] { });

            // Reset the editor open counter
            listener.activity.secondaryBinding.putInt("openEditorCount", 0);
        }
    }
}
