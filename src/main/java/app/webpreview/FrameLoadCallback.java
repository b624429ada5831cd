package app.webpreview;

import web.js.JsBridge;

/**
 * Handed to DispatchRunnable once the page reports a getAnimationDuration function.
 */
public final class FrameLoadCallback implements JsBridge.IntResultListener {

    // The reported value is not used.
    public final void onValue(int value) {
    }
}
