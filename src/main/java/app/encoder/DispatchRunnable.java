/*
 * A UI-thread task whose work is chosen by kind: with kind 0 it hands encoded bytes to a
 * BitmapCallback, otherwise it asks a WebView for the animation duration through JavaScript.
 */
package app.encoder;

import android.webkit.WebView;

import callbacks.BitmapCallback;
import web.js.JsBridge;
import web.js.ProgressValueCallback;

public final class DispatchRunnable implements Runnable {
    
    public final int kind;
    public final Object target;
    public final Object payload;

	public DispatchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void run() {

        // Any kind other than 0 takes the JavaScript branch, so target must then be a WebView and
        // payload an IntResultListener, or the casts fail.
        if (kind == 0) {

            BitmapCallback callback = (BitmapCallback) target;
            byte[] bytes = (byte[]) payload;

            callback.onSuccess(bytes);

        } else {

            // javascript
            WebView webView = (WebView) this.target;
            JsBridge.IntResultListener listener = (JsBridge.IntResultListener) this.payload;
            String[] methodNames = JsBridge.jsMethodNames;

            webView.evaluateJavascript("getAnimationDuration();", new ProgressValueCallback(listener));
        }

    }
}
