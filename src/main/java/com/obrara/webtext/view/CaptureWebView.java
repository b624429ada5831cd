/*
 * A WebView that can draw its content into an off-screen bitmap on request. getScreenshot sets a
 * flag and invalidates the view, and the next onDraw runs the capture once and clears the flag.
 */
package com.obrara.webtext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CaptureWebView extends WebView {
    public CaptureListener listener;
    public boolean captureRequested;

    /**
     * Declares no methods; a non-null listener only decides whether a CaptureCallback is posted.
     */
    public interface CaptureListener {
    }

    public void getScreenshot() {
        this.captureRequested = true;
        invalidate();
    }

    public CaptureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.captureRequested = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After a capture request, draw the content once more into an off-screen bitmap
        if (this.captureRequested) {
            // The flag is cleared before capturing, so one request gives exactly one extra draw.
            this.captureRequested = false;
            // The bitmap matches the size of the current canvas, with 8 bits per ARGB channel.
            Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            super.onDraw(new Canvas(bitmap));
            if (this.listener != null) {
                post(new CaptureCallback());
            }
        }
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }
}
