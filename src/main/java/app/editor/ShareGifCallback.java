/*
 * Receives the result of the background GIF export for EditStickerDialog. Both outcomes act only
 * when the dialog's z() returns true. A failure shows a conversion toast and dismisses the
 * progress dialog. A success treats the result as a file path, dismisses the dialog and shares the
 * file, logging and toasting if sharing throws.
 */
package app.editor;

import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;

import callbacks.BitmapCallback;
import logging.AppLogger;
import sharing.ShareHelper;

import java.io.File;

public final class ShareGifCallback implements BitmapCallback {
    public final EditStickerDialog activity;

    public ShareGifCallback(EditStickerDialog activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onFailure() {
        if (activity.z()) {
            Toast.makeText(activity.b0(), R.string.failed_to_convert, Toast.LENGTH_SHORT).show();
            activity.dismissProgressDialog();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The export result is taken to be a String path. Any other type would throw
        // ClassCastException at this cast.
        String path = (String) obj;
        if (activity.z()) {
            File file = new File(path);
            activity.dismissProgressDialog();
            try {
                ShareHelper.shareFile(activity.a0(), file);
            } catch (Exception e) {
                AppLogger.instance.log("failed to share gif: " + e, new Object[0]);
                Toast.makeText(activity.b0(), activity.w(R.string.failed_to_share_sticker), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
