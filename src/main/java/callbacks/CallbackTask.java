package callbacks;

import app.encoder.DispatchRunnable;
import app.webpreview.FrameCapturer;
import eventstore.CallbackAdapter;
import web.js.JsBridge;

/**
 * Told whether the page has getAnimationDuration (kind 4, the only kind used): when it has, the
 * duration is asked for on the web view's thread and CallbackAdapter starts the frame capture.
 */
public final class CallbackTask implements JsBridge.BoolResultListener {

    public final FrameCapturer capturer;
    public final int kind;

    public CallbackTask(FrameCapturer capturer, int kind) {
        this.capturer = capturer;
        this.kind = kind;
    }

    @Override
    public void onResult(String name, boolean exists) {
        if (exists) {
            capturer.webView.post(new DispatchRunnable(capturer.webView, new CallbackAdapter(capturer), 1));
        }
    }
}
