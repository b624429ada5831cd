/*
 * Resets the stored open count to zero once a full-screen ad is shown while that count is three or
 * more; dismissal and failure callbacks do nothing.
 */
package com.obrara.animatext.stickers_maker;

public final class ActivityCounterListener  implements App.FullScreenCallback {
    public final App.AppOpenAdManager holder;

    public ActivityCounterListener(final App.AppOpenAdManager holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissed() { }

    @Override
    public void onAdFailed() { }

    @Override
    public void onAdShown() {
        final int current = holder.app.preferences.getOpenCount();
        if (current >= 3) {
            holder.app.preferences.setOpenCount(0);
        }
    }
}
