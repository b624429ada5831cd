package web.js;

import android.webkit.ValueCallback;

public final class ProgressValueCallback implements ValueCallback {
    public final JsBridge.IntResultListener listener;

    public ProgressValueCallback(JsBridge.IntResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        // The script result arrives as a numeric string, or "null" when nothing was returned
        int number = result != null && !result.equals("null") ? (int) Float.valueOf(result).longValue() : 0;

        JsBridge.IntResultListener callback = this.listener;
        if (callback != null) {
            callback.onValue(number);
        }
    }
}
