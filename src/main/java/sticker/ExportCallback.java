/*
 * Receives the outcome of a pack export started by StickerPackFragment.startExport. Both outcomes
 * clear App.exportInProgress and, while the fragment still has a binding, hide the progress
 * indicator and show packActionBtn again. On success in send-to-support mode, a String result is
 * taken as a file path and handed to PackSender together with filePath. Otherwise a toast built
 * from App.appContext reports the result, and no toast appears when that context is null.
 */
package sticker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;

import java.io.File;

import app.listener.ResultListener;
import logging.AppLogger;
import support.PackSender;

public final class ExportCallback implements ResultListener {
    public final StickerPackFragment fragment;
    /**
     * Passed on as the third argument of PackSender.send; startExport fills it from its
     * instructions parameter, which showInfoDialog sets to null.
     */
    public final String filePath;

    public ExportCallback(StickerPackFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public final void onSuccess(Object param) {
        App.exportInProgress = false;
        // binding is null once the fragment's J has run, so the view reset is skipped and O later
        // restores it from App.exportInProgress instead.
        if (fragment.binding != null) {
            fragment.binding.exportPackProgress.setVisibility(View.GONE);
            fragment.binding.packActionBtn.setVisibility(View.VISIBLE);
        }
        Context context;
        String message;
        if (fragment.sendToSupport && param instanceof String) {
            File file = new File((String)param);
            // When z() is false the method returns with no send and no toast.
            if (!fragment.z()) {
                return;
            }
            try {
                // A successful send returns here, so no export toast is shown.
                PackSender.send(fragment.a0(), file, filePath);
                return;
            } catch (Exception e) {
                AppLogger.logger.error("failed to send pack: " + e);
                context = App.appContext;
                if (context == null) {
                    return;
                }
                message = context.getString(R.string.failed_to_send_pack_to_support);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached for a normal export, or in support mode when the result is not a String.
        context = App.appContext;
        if (context == null) {
            return;
        }
        message = context.getString(R.string.pack_successfully_exported);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure() {
        App.exportInProgress = false;
        if (fragment.binding != null) {
            fragment.binding.exportPackProgress.setVisibility(View.GONE);
            fragment.binding.packActionBtn.setVisibility(View.VISIBLE);
        }
        Context context = App.appContext;
        if (context != null) {
            String message = context.getString(R.string.pack_export_failed);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
