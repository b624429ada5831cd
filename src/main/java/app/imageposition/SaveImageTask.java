/*
 * Background job that composes a bitmap with a mask at a chosen ImagePosition through
 * BitmapComposer. It reports back to a BitmapCallback by posting a runnable to the activity's UI
 * thread for each outcome: a missing-file notice, the composed bitmap, or a failure notice.
 */
package app.imageposition;

import android.app.Activity;
import android.graphics.Bitmap;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;

import callbacks.BitmapCallback;
import logging.AppLogger;
import app.pack.CallbackRunnable;
import app.sticker.compose.BitmapComposer;
import app.runnable.ExceptionRunnable;
import app.runnable.MissingFileRunnable;

public final class SaveImageTask implements Runnable {

    public final Bitmap file, mask;
    public final Activity context;
    public final BitmapComposer editor;
    public final ImagePosition imagePosition;
    public final BitmapCallback endListener;

    public SaveImageTask(Bitmap file, Activity context, BitmapComposer editor, Bitmap mask, ImagePosition imagePosition, BitmapCallback endListener) {
        this.file = file;
        this.context = context;
        this.editor = editor;
        this.mask = mask;
        this.imagePosition = imagePosition;
        this.endListener = endListener;
    }

    @Override
    public final void run() {
        // A null source skips composing entirely and is reported as missing.
        if (file == null) {
            context.runOnUiThread(new MissingFileRunnable(endListener, 4));
            return;
        }
        // Any Exception from composing is logged and turned into a failure report, so the callback
        // still hears back.
        try {
            Bitmap output = editor.applyStickerPosition(file, mask, imagePosition);
            context.runOnUiThread(new CallbackRunnable(endListener, output, 1));
        } catch (Exception e) {
            AppLogger.instance.error("Failed to save files: " + e);
            context.runOnUiThread(new ExceptionRunnable(endListener, 2));
        }
    }
}
