// Stand-in: Google Mobile Ads internal logger; writes to logcat only
package app.info;

import android.util.Log;

public final class va0 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
