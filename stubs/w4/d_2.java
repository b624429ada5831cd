// Stand-in: Google Mobile Ads AdLoader; a load reports no fill to the AdListener on the main thread
package w4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c5.c3_2;

public final class d_2 {
    public final Context context;
    public final c3_2 loader;

    public d_2(Context context, c3_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    /** loadAd: no network, so the listener (if any) is told "no fill". */
    public final void a(e_2 request) {
        final c_2 listener = loader.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.c(k_2.noFill()));
        }
    }
}
