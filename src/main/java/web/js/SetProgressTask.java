/*
 * A Runnable posted by JsBridge.sendProgress that calls the page's setProgress function with the
 * preformatted percent string. Completion is handed to a ProgressDoneCallback for the same target.
 */
package web.js;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.applovin.exoplayer2.e.e.g_2;

public final class SetProgressTask implements Runnable {
    public final WebView webView;
    public final String percent;
    public final JsBridge.ProgressTarget callback;

    @Override
    public final void run() {
        WebView webView = this.webView;
        String percent = this.percent;
        JsBridge.ProgressTarget callback = this.callback;

        String script = g_2.b("setProgress('", percent, "');");
        ValueCallback<String> callbackHandler = new ProgressDoneCallback(callback);
        // The call is made from run(), so it executes on the thread where the task was posted,
        // which is the WebView's thread.
        webView.evaluateJavascript(script, callbackHandler);
    }

    public SetProgressTask(WebView webView, String percent, JsBridge.ProgressTarget callback) {
        this.webView = webView;
        this.percent = percent;
        this.callback = callback;
    }
}
