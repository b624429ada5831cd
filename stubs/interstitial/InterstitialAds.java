// Stand-in: Google Mobile Ads InterstitialAd.load; always reports no fill on the main thread
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAds {
    public static void load(Context context, String adUnitId, w4.e_2 request, final f5.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.e(w4.k_2.noFill()));
    }
}
