/*
 * Drives frame-by-frame capture of a web view and relays JavaScript function checks. Each captured
 * bitmap is stored on the FrameCapturer, and the next capture is posted to the view until the
 * bitmap count reaches the number of framePercents entries; then the achieved frame rate is
 * reported. onResult instead reads the target as a WebTextPresenter, and invoke reads it as
 * b_2.a_2 for a_2.q.
 */
package com.applovin.exoplayer2.a;

import android.graphics.Bitmap;
import android.view.View;


import com.applovin.exoplayer2.l.p;
import com.obrara.animatext.stickers_maker.data.model.animation.Strength;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.Objects;

import app.editor2.WebTextPresenter;
import app.webpreview.FrameCapturer;
import capture.CaptureListener;
import logging.AppLogger;
import web.js.JsBridge;

public final class l0_2 implements p.a_2, JsBridge.BoolResultListener, CaptureListener {
    public final Object c;

    public final void onBitmap(Bitmap bitmap) {
        FrameCapturer capturer = (FrameCapturer) this.c;
        capturer.frameDurations.add(bitmap);
        int size = capturer.frameDurations.size();
        long currentTimeMillis = System.currentTimeMillis();
        if (size < capturer.framePercents.size()) {
            // Frames are spaced 100 ms apart, counted from the start time.
            long delay = capturer.startTime + size * 1000 / 10 - currentTimeMillis;
            View view = capturer.webView;
            // A capture that ran late gives zero or a negative delay, so the next one is posted at
            // once rather than waiting.
            if (delay <= 0L) {
                view.post(new CaptureNextFrame(capturer));
            } else {
                view.postDelayed(new CaptureNextFrame(capturer), delay);
            }
        } else {
            // Example: 20 frames over 2000 ms give 20000 / 2000 = 10 frames per second.
            float fps = (float) (size * 1000) / (currentTimeMillis - capturer.startTime);
            ((EditorActivity) capturer.host).hintView.setEnabled(true);
            // Reached only once every expected frame is stored, so no further capture is posted
            // from here.
            capturer.onFrameDuration(fps, 0);
        }
    }

    @Override
    public final void onCaptured(Bitmap bitmap) {
        // Both capture callbacks share the onBitmap path.
        onBitmap(bitmap);
    }

    @Override
    public final void onResult(String name, boolean exists) {
        WebTextPresenter presenter = (WebTextPresenter) this.c;
        Objects.requireNonNull(presenter);
        String message = "onFunctionExists name: " + name + " exists: " + exists;
        Object[] args = new Object[0];
        AppLogger.tree.log(message, args);
        // The strength is pushed to the web view only when the function exists and the view model
        // holds a strength; otherwise nothing changes.
        if (exists) {
            Strength strength = presenter.viewModel.strength.d();
            if (strength != null) {
                int value = strength.getValue();
                presenter.webView.setStrength(value);
            }
        }
    }

    public l0_2(Object target) {
        c = target;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.q((b_2.a_2) c, (b_2) listener);
    }

    /**
     * Captures the capturer's next frame.
     */
    public static final class CaptureNextFrame implements Runnable {
        public final FrameCapturer capturer;

        public CaptureNextFrame(FrameCapturer capturer) {
            this.capturer = capturer;
        }

        @Override
        public void run() {
            // Posted from onBitmap through the web view, so each capture runs on that view's
            // thread.
            capturer.captureFrame();
        }
    }
}
