package adstate;

import app.promo.NativeAdBinder;

/**
 * Process-wide holder of the callback waiting for a banner load; a screen clears it when it no
 * longer wants the result.
 */
public final class AdStateHolder {
    private static AdStateHolder instance;

    public NativeAdBinder.AdLoadCallback callback;

    public static synchronized AdStateHolder getInstance() {
        if (instance == null) {
            instance = new AdStateHolder();
        }
        return instance;
    }
}
