// Stand-in: Google Mobile Ads AdView (banner); loadAd reports no fill to its AdListener
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private w4.c_2 adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the size, unlike the real AdView, which keeps it for loading.
     */
    public void setAdSize(w4.h_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(w4.c_2 listener) {
        adListener = listener;
    }

    public void loadAd(w4.e_2 request) {
        final w4.c_2 listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.c(w4.k_2.noFill()));
        }
    }
}
