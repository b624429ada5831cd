/*
 * Background job that encodes animation frames through a StickerEncoder and reports the outcome on
 * the activity's UI thread. Encoder progress passes through ActivityProgressListener, so
 * progressListener is also called on the UI thread. On success the encoded bytes go to endListener
 * through DispatchRunnable with kind 0. An empty frame list or an exception from encode instead
 * posts a j_2 built from endListener and 1.
 */
package app.encoder;

import android.app.Activity;
import android.graphics.Bitmap;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;

import java.util.List;

import callbacks.BitmapCallback;
import callbacks.ExportProgressListener;
import logging.AppLogger;

public final class SaveAnimationTask implements Runnable {

    public final List frames;
    public final Activity context;
    public final StickerEncoder exporter;
    public final Bitmap bitmap;
    public final AnimationType animationType;
    public final String fileName;
    public final String bgImageFilename;
    public final ImagePosition imagePosition;
    public final int quality;
    public final BitmapCallback endListener;
    public final ExportProgressListener progressListener;

    public SaveAnimationTask(List frames, Activity context, StickerEncoder exporter, Bitmap bitmap, AnimationType animationType, String fileName,
                      String bgImageFilename, ImagePosition imagePosition, int quality, BitmapCallback endListener, ExportProgressListener progressListener) {
        this.frames = frames;
        this.context = context;
        this.exporter = exporter;
        this.bitmap = bitmap;
        this.animationType = animationType;
        this.fileName = fileName;
        this.bgImageFilename = bgImageFilename;
        this.imagePosition = imagePosition;
        this.quality = quality;
        this.endListener = endListener;
        this.progressListener = progressListener;
    }

    public final void run() {

        Runnable runnable;

        // An empty list skips encoding entirely and takes the same path as a failed encode.
        if (frames.isEmpty()) {
            runnable = new com.applovin.exoplayer2.m.a.j_2(endListener, 1);
        } else {
            try {
                byte[] result = exporter.encode(context, frames, bitmap, animationType, fileName, bgImageFilename, imagePosition, quality, new ActivityProgressListener(context, progressListener));
                context.runOnUiThread(new DispatchRunnable(endListener, result, 0));
                // Returning here keeps the success path from also posting the runnable at the end
                // of the method.
                return;
            } catch (Exception e) {
                // Any Exception is logged and becomes a j_2 with code 1; an Error is
                // not caught and escapes run.
                AppLogger.INSTANCE.error("Failed to save files: " + e);
                runnable = new com.applovin.exoplayer2.m.a.j_2(endListener, 1);
            }
        }

        // Reached only from the empty-frame branch and the exception branch.
        context.runOnUiThread(runnable);

    }
}
