/*
 * Handles loss of the editor web view's renderer process. When the system stopped the renderer
 * without a crash, it logs this, shows a dialog whose single button closes the editor, and reports
 * the loss as handled. Any other case is logged as a crash and reported as unhandled.
 */
package app.editor2;

import android.os.Build;
import android.os.Bundle;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import logging.AppLogger;
import dialog.MessageDialog;

public final class EditorWebViewClient extends WebViewClient {
    public final EditorActivity activity;

    public EditorWebViewClient(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // didCrash is false when the renderer was stopped by the system, for example to
            // reclaim memory, rather than crashing.
            if (!detail.didCrash()) {
                AppLogger.logger.error("System killed the WebView rendering process");

                MessageDialog dialogFragment = new MessageDialog();
                String errorMessage = activity.getString(R.string.an_error_occurred_editor_stopped_working);
                String closeEditorButtonText = activity.getString(R.string.close_editor);
                Bundle bundle = new Bundle();
                bundle.putString("message", errorMessage);
                bundle.putString("buttonText", closeEditorButtonText);
                dialogFragment.f0(bundle);
                dialogFragment.listener = new MessageDialog.ButtonListener() {
                    @Override
                    public final void onButtonClick() {
                        activity.finish();
                    }
                };
                dialogFragment.o0(activity.getSupportFragmentManager(), null);

                return true;
            }

        }

        AppLogger.logger.error("The WebView rendering process crashed!");

        // Returning false tells WebView the app did not handle the loss, in which case the system
        // terminates the app process.
        return false;
    }
}
