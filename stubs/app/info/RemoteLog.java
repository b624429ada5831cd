// Stand-in: Google Mobile Ads internal logger (logcat only)
package app.info;

import android.util.Log;

public final class RemoteLog {
    public static void logError(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
