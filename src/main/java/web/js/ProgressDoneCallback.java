/*
 * Runs when the page's setProgress script completes and the target is non-null. For a non-looping
 * FrameCapturer it first runs a BackgroundTask on the host EditorActivity's UI thread. It then
 * queues captureFrame on the WebView 10 ms later, whether or not the capturer is looping. The
 * JavaScript result itself is never read.
 */
package web.js;

import android.app.Activity;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;


import app.download.BackgroundTask;
import app.webpreview.FrameCapturer;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.Objects;

public final class ProgressDoneCallback implements ValueCallback {
    public final JsBridge.ProgressTarget target;

    public ProgressDoneCallback(JsBridge.ProgressTarget target) {
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String jsResult = (String) value;

        JsBridge.ProgressTarget callback = this.target;
        if (callback != null) {
            // The target must be a FrameCapturer, or this cast throws.
            FrameCapturer capturer = (FrameCapturer) callback;
            int flag = FrameCapturer.DEFAULT_FLAG;

            Objects.requireNonNull(capturer);
            Log.d("a", "setProgress() done");
            if (!capturer.looping) {
                // The host must be an EditorActivity, or this cast throws.
                Activity activity = (EditorActivity) capturer.host;
                Objects.requireNonNull(activity);
                BackgroundTask task = new BackgroundTask(capturer, 2);
                activity.runOnUiThread(task);
            }

            WebView view = capturer.webView;
            Runnable next = capturer::captureFrame;
            long delayMs = 10L;
            // The delayed capture goes on the WebView's message queue, so it runs after the
            // current callback returns.
            view.postDelayed(next, delayMs);
        }
    }
}
