/*
 * Captures the web view as a series of scaled bitmaps, one for each entry in framePercents.
 * advanceFrame sends the current percent to the page through JsBridge.sendProgress with this
 * object as the progress target. captureFrame installs a frameCallback that stores the bitmap,
 * moves frameIndex on and calls advanceFrame again, then starts a scaled snapshot. framePercents
 * and frameDurations must be set before advanceFrame runs; once frameIndex reaches the end, the
 * hint view is re-enabled and onFrameDuration gets progress and stepCount.
 */
package app.webpreview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import capture.BitmapComparator;
import capture.CaptureListener;

import com.applovin.exoplayer2.i.DelegatingCallback;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import com.obrara.webtext.v2.view.AnimatedWebView;

import java.util.ArrayList;

import render.FrameColorFilter;
import render.OverlayRenderer;
import render.TextureLoader;

import web.js.JsBridge;

public class FrameCapturer implements JsBridge.ProgressTarget {

    private static final String TAG = "a";

    public interface Host {
    }

    public final Host host;
    public final AnimatedWebView webView;

    public int frameDelayMs = 1000;
    /**
     * Holds the captured bitmaps in capture order, one for each percent that has been handled.
     */
    public ArrayList<Bitmap> frameDurations;

    public ArrayList<Float> framePercents;
    public volatile float progress = 0f;

    public int frameIndex = 0;


    public boolean looping;

    public boolean finished;


    public volatile int stepCount = 0;
    public long startTime = 0;


    public volatile Bitmap frameBitmap = null;
    public volatile CaptureListener frameCallback = null;
    public volatile int captureState = 0;


    /**
     * Output height of each frame; the width is always 512.
     */
    public int captureHeight = 512;


    public static final int DEFAULT_FLAG = 0;

    public int captureFps = 10;

    public BitmapComparator settings = new BitmapComparator();
    public TextureLoader textureLoader;
    public FrameColorFilter colorFilter;
    public OverlayRenderer overlayRenderer;

    public FrameCapturer(Host host, AnimatedWebView webview) {
        this.host = host;
        this.webView = webview;
        textureLoader = new TextureLoader((EditorActivity) host);
        colorFilter = new FrameColorFilter((EditorActivity) host);
        overlayRenderer = new OverlayRenderer((EditorActivity) host);

    }


    public final void captureScaled(CaptureListener callback) {
        int w = webView.getWidth();
        int h = webView.getHeight();

        // Full-size ARGB_8888 copy of the view, so the view must be laid out: a zero width or
        // height makes createBitmap throw.
        Bitmap captured = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        captured.setHasAlpha(true);
        webView.draw(new Canvas(captured));

        int scaledWidth = 512;
        int scaledHeight = captureHeight;

        // The aspect ratio is not kept: with the default height, a 1080x1920 view becomes 512x512,
        // using filtered scaling.
        Bitmap scaled = Bitmap.createScaledBitmap(captured, scaledWidth, scaledHeight, true);
        callback.onCaptured(scaled);

    }

    public void onFrameDuration(float duration, int delayMs) {
        // Has no implementation of its own and throws when called.
        throw null;
    }

    /**
     * Runs after each setProgress: takes a frame that differs from the last one, keeps it and
     * seeks the page to the next percent.
     */
    public final void captureFrame() {
        // Each stored frame raises frameIndex before advanceFrame runs, so every capture triggers
        // the seek to the next percent.
        frameCallback = bitmap -> {
            frameDurations.add(bitmap);
            frameBitmap = bitmap;
            frameIndex++;
            advanceFrame();
        };
        captureScaled(new DelegatingCallback(this));
    }


    /**
     * Synchronized so that capture callbacks and progress callbacks do not read and move
     * frameIndex at the same time.
     */
    public final synchronized void advanceFrame() {
        if (frameIndex < framePercents.size()) {
            Log.d(TAG, "getDurationFrame() - count:" + frameIndex + " percent:" + framePercents.get(frameIndex));

            // With looping and finished both set, every remaining step reuses the last percent.
            if (looping && finished) frameIndex = framePercents.size() - 1;

            JsBridge.sendProgress(webView, (Float) framePercents.get(frameIndex), this);
        } else {
            // Re-enable the button once all frames are processed
            ((EditorActivity) host).hintView.setEnabled(true);
            onFrameDuration(progress, stepCount);
        }
    }
}
