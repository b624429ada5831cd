/*
 * Encodes a list of StickerFrame bitmaps into a GIF file in the app's external Pictures directory,
 * on whatever thread runs this task, and reports back through Activity.runOnUiThread. The end
 * listener gets code 1 when the list is empty or the output file cannot be opened. On success it
 * gets the output path with code 2. A ProgressUpdateTask is posted after each frame is encoded.
 * Encoder calls must come in this order: c with the size and path, then b once per frame with its
 * bitmap and duration, then a.
 */
package gif.export;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import callbacks.EndCallbackTask;

import com.waynejo.androidndkgif.GifEncoder;

import callbacks.BitmapCallback;
import callbacks.ExportProgressListener;

import host.ExportHost;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import model.StickerFrame;

import runnables.EndCallbackWithPathTask;

public final class GifExportTask implements Runnable {
    public final List frames;
    public final Activity activity;
    public final ExportHost host;
    public final String fileName;
    public final BitmapCallback endListener;
    public final ExportProgressListener progressListener;

    @Override
    public final void run() {
        if (frames.isEmpty()) {
            activity.runOnUiThread(new EndCallbackTask(endListener, 1));
        } else {
            String path;
            if (frames.isEmpty()) {
                path = "";
            } else {
                int index = 0;
                // The first frame sets the GIF width and height for the whole file.
                Bitmap firstBitmap = ((StickerFrame) frames.get(0)).bitmap;
                int width = firstBitmap.getWidth();
                int height = firstBitmap.getHeight();
                StringBuilder builder = new StringBuilder();
                File picturesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                path = builder.append(picturesDir != null ? picturesDir.getAbsolutePath() : null)
                        .append(File.separator).append(fileName).toString();
                Log.d("BmpToGif", "save to file: " + path);
                GifEncoder encoder = new GifEncoder();

                try {
                    encoder.c(width, height, path);
                    int count = frames.size();
                    while (index < count) {
                        StickerFrame frame = (StickerFrame) frames.get(index);
                        encoder.b(frame.bitmap, frame.duration);
                        ++index;
                        // The fraction counts the frame just encoded, so three frames post 0.333,
                        // 0.667 and then 1.0.
                        float progress = (float) index / (float) count;
                        activity.runOnUiThread(new ProgressUpdateTask(progressListener, progress));
                    }

                    encoder.a();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Progress updates may already have been posted. The return stops the success
                    // callback from also being posted.
                    activity.runOnUiThread(new EndCallbackTask(endListener, 1));
                    return;
                }
            }

            activity.runOnUiThread(new EndCallbackWithPathTask(endListener, path, 2));
        }
    }

    public GifExportTask(List frames, Activity activity, ExportHost host, BitmapCallback endListener, ExportProgressListener progressListener) {
        this.frames = frames;
        this.activity = activity;
        this.host = host;
        // The file name is fixed, so every task writes to the same path whatever the caller
        // passes.
        this.fileName = "animatext_share.gif";
        this.endListener = endListener;
        this.progressListener = progressListener;
    }
}
