// Stand-in: Google Mobile Ads AppOpenAd; a load reports no fill, so no app-open ad is ever shown
package y4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    /** load(context, adUnitId, request, callback). */
    public static void b(Context context, String adUnitId, w4.e_2 request, final a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.e(w4.k_2.noFill()));
    }

    /** setFullScreenContentCallback. */
    public abstract void c(com.google.gson.internal.k_2 callback);

    /** show. */
    public abstract void d(Activity activity);

    /** AppOpenAdLoadCallback (f = loaded, e = failed). */
    public abstract static class a_3 {
        public void f(Object ad) {
        }

        public void e(w4.k_2 loadError) {
        }
    }
}
