/*
 * Static entry points that queue JavaScript work on a WebView. Each entry point wraps its request
 * in a task passed to WebView.post, so the script is evaluated later on the view's thread. Results
 * come back through listener interfaces, not return values.
 */
package web.js;

import android.util.Log;
import android.webkit.WebView;

import java.util.Locale;

public final class JsBridge {
    // JavaScript function names known to the bridge
    public static final String[] jsMethodNames;

    public static void checkFunctionExists(WebView webView, String fnName, JsBridge.BoolResultListener callback) {
        FunctionCheckTask task = new FunctionCheckTask(webView, fnName, callback);
        // Returns before the check runs; the answer arrives later through the callback.
        webView.post(task);
    }

    public static void log(String msg) {
        Log.d("g", msg);
    }

    public static void logCall(String msg) {
        log(msg);
    }

    public static void sendProgress(WebView webView, float percent, JsBridge.ProgressTarget callback) {
        log("setProgress percent: " + percent);
        // Locale.ENGLISH keeps the decimal separator a dot on every device, and three decimals are
        // kept; for example, 0.5f becomes "0.500".
        String formatted = String.format(Locale.ENGLISH, "%.3f", Float.valueOf(percent));

        SetProgressTask task = new SetProgressTask(webView, formatted, callback);
        webView.post(task);
    }

    static {
        jsMethodNames = new String[]{"toggleAnimation", "setText", "setFontColor", "setFontStyle", "setBackgroundColor", "setResponsive", "setTextSize", "setProgress", "setTime", "getAnimationDuration", "setDebug"};
    }

    public interface ProgressTarget {
    }

    public interface IntResultListener {
        void onValue(int value);
    }

    public interface BoolResultListener {
        /**
         * name is the function that was checked, and exists is true only for a "true" script
         * result.
         */
        void onResult(String name, boolean exists);
    }
}
