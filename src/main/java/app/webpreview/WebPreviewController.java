/*
 * Provides the WebView callbacks for the animated text preview. ChromeClient waits for loading to
 * reach 100, asks the page whether getAnimationDuration exists, and if it does posts a
 * DispatchRunnable with a FrameLoadCallback to the view. It also logs console output, confirms
 * alerts and grants permission requests. PageFinishedClient stops the page animation, leaves debug
 * mode, re-applies each presenter property that already has a value, refreshes the layout and
 * restarts the ready poll.
 */
package app.webpreview;

import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrara.webtext.v2.view.AnimatedWebView;

import app.editor2.WebTextPresenter;
import app.editor2.PresenterHolder;
import app.encoder.DispatchRunnable;

import web.js.JsBridge;

public final class WebPreviewController {

    private static final String TAG = "b";
    public AnimatedWebView webView;

    public WebPreviewController(AnimatedWebView webView) {
        this.webView = webView;
    }

    public static final int DEFAULT_MODE = 0;

    public final class ChromeClient extends WebChromeClient {

        public ChromeClient() {
        }

        public final void onProgressChanged(WebView view, int newProgress) {
            // At 100 the method returns early, so the superclass sees only the progress values
            // below 100.
            if (newProgress == 100) {
                Log.d(TAG, "Web content loaded");
                JsBridge.checkFunctionExists(WebPreviewController.this.webView, "getAnimationDuration", new JsBridge.BoolResultListener() {
                    public final void onResult(String funcName, boolean exists) {
                        if (exists) {
                            View target = WebPreviewController.this.webView;
                            FrameLoadCallback callback = new FrameLoadCallback();
                            // Posting runs the runnable on the view's UI thread, after the result
                            // callback has returned.
                            target.post(new DispatchRunnable(target, callback, 1));
                        }
                    }
                });
                return;
            }
            super.onProgressChanged(view, newProgress);
        }

        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("CONSOLE", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
            // Returning true marks the message as handled by this client.
            return true;
        }

        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d(TAG, "onJsAlert() - " + message);
            // Confirming at once means a script's alert() does not wait on a dialog, and returning
            // true keeps WebView from showing its own.
            result.confirm();
            return true;
        }

        public final void onPermissionRequest(PermissionRequest request) {
            // Every resource the page asks for is granted, with no check of the origin or resource
            // type.
            request.grant(request.getResources());
        }
    }


    public final class PageFinishedClient extends WebViewClient {


        public final PageCallback callback;

        public PageFinishedClient(PageCallback callback) {
            this.callback = callback;
        }

        public final void onPageFinished(WebView view, String url) {
            Log.d(TAG, "onPageFinished()");
            PageCallback pageCallback = this.callback;
            // The callback must be a PresenterHolder, otherwise this cast throws
            // ClassCastException.
            WebTextPresenter presenter = ((PresenterHolder) pageCallback).this$0;
            // Stop the running animation and leave debug mode
            AnimatedWebView.logJsCall("animationStop");
            JsBridge.logCall("animationStop");
            // The null callback drops the script's result.
            presenter.webView.evaluateJavascript("animationStop();", null);
            presenter.webView.setDebug(false);
            // Re-apply each property that already has a value
            if (presenter.viewModel.phrase.d() != null) {
                presenter.updateText();
            }
            if (presenter.viewModel.font.d() != null) {
                presenter.updateFont();
            }
            if (presenter.viewModel.textColor.d() != null) {
                presenter.updateTextColor();
            }
            if (presenter.viewModel.animation.d() != null) {
                // Removing the runnable before posting it keeps only one animation start pending,
                // 500 ms after this page load.
                presenter.handler.removeCallbacks(presenter.animationRunnable);
                presenter.handler.postDelayed(presenter.animationRunnable, 500L);
            }
            if (presenter.viewModel.outlineColor.d() != null) {
                presenter.updateOutline();
            }
            if (presenter.viewModel.backgroundColor.d() != null) {
                presenter.updateBackground();
            }
            if (presenter.viewModel.outlineSize.d() != null) {
                presenter.updateOutlineSize();
            }
            if (presenter.viewModel.responsive.d() != null) {
                presenter.updateTextResponsive();
            }
            // Called after all the property updates, whatever mix of them ran.
            presenter.refreshLayout();
            // The ready poll gets its 15 retries back and starts again.
            presenter.retryCount = 15;
            WebTextPresenter.retryLoadCheck(presenter);
        }
    }

    public interface PageCallback {
    }
}
