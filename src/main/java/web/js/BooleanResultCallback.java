/*
 * Converts a WebView script's string result into a boolean and reports it to an optional listener,
 * together with the function name it checked.
 */
package web.js;

import android.webkit.ValueCallback;

public final class BooleanResultCallback implements ValueCallback {
    public final JsBridge.BoolResultListener listener;
    public final String functionName;

    public BooleanResultCallback(JsBridge.BoolResultListener listener, String functionName) {
        this.listener = listener;
        this.functionName = functionName;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;

        JsBridge.BoolResultListener callback = this.listener;
        if (callback != null) {
            // Only a case-insensitive "true" counts as existing, so "false", "null" and any other
            // text all report false.
            boolean exists = result.equalsIgnoreCase("true");
            String name = this.functionName;
            callback.onResult(name, exists);
        }
    }
}
