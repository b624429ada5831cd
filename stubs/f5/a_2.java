// Stand-in: Google Mobile Ads InterstitialAd; never loaded (see interstitial.InterstitialAds)
package f5;

import android.app.Activity;

public abstract class a_2 {
    /** setFullScreenContentCallback. */
    public abstract void c(com.google.gson.internal.k_2 callback);

    public abstract void show(Activity activity);
}
