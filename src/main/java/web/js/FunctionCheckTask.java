/*
 * A Runnable that asks a WebView whether a named JavaScript function is defined, and routes the
 * answer through a BooleanResultCallback tagged with that name.
 */
package web.js;

import android.webkit.WebView;

import com.applovin.exoplayer2.e.e.g_2;

public final class FunctionCheckTask implements Runnable {
    public final WebView webView;
    public final String name;
    public final JsBridge.BoolResultListener callback;

    public FunctionCheckTask(WebView webView, String name, JsBridge.BoolResultListener callback) {
        this.webView = webView;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        WebView webView = this.webView;
        String name = this.name;
        JsBridge.BoolResultListener callback = this.callback;

        String script = g_2.b("typeof ", name, " == 'function'");
        // evaluateJavascript returns immediately; the listener hears the result later, only when
        // BooleanResultCallback receives the value.
        webView.evaluateJavascript(script, new BooleanResultCallback(callback, name));
    }
}
