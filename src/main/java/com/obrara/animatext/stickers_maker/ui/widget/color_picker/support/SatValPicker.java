package com.obrara.animatext.stickers_maker.ui.widget.color_picker.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.task.SatValBitmapTask;

/**
 * Saturation (left to right) and value (bottom to top) square for the current hue, with a round
 * selector. Touches move the selector and report the picked saturation and value. The square is
 * rendered off the UI thread by SatValBitmapTask, coarse first and then finer.
 */
public final class SatValPicker extends View {
    public int viewWidth;
    public int viewHeight;
    /** Kept until the view is measured, then applied as the selector position. */
    public float pendingSat;
    public float pendingVal;
    public boolean hasPending;

    public float hue;
    public int alpha = 255;
    /** Selected saturation and value, 0..1. */
    public float saturation;
    public float value;
    /** Pixel step of the next rendering pass; each finished pass lowers it. */
    public int skipCount = 18;
    public SatValBitmapTask bitmapTask;
    private float selectorX;
    private float selectorY;
    private boolean canRetrieve = true;
    private boolean minMode;
    private OnColorSelectedListener listener;
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SatValPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setColor(Color.WHITE);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(float saturation, float value);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** While false, touches still move the selector but nothing is reported. */
    public void setCanRetrieve(boolean canRetrieve) {
        this.canRetrieve = canRetrieve;
    }

    /** The compact variant draws a smaller selector. */
    public void setMinMode(boolean minMode) {
        this.minMode = minMode;
        invalidate();
    }

    public void updateHueAndOpacity(float hue, int opacity) {
        if (hue != this.hue || opacity != alpha || getBackground() == null) {
            this.hue = hue;
            this.alpha = opacity;
            skipCount = 18;
            startBitmapTask(skipCount, hue, opacity, false);
        }
    }

    /** Renders the square for hue and alpha; a newer request replaces a running one. */
    public void startBitmapTask(int skipCount, float hue, int alpha, boolean refresh) {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        if (bitmapTask != null) {
            bitmapTask.cancel(true);
        }
        bitmapTask = new SatValBitmapTask(hue, alpha, viewWidth, viewHeight, skipCount,
                new SatValPicker$a(this, hue, alpha, refresh, System.currentTimeMillis(), skipCount));
        bitmapTask.execute();
    }

    /** A finished rendering becomes the background under the selector. */
    public void applyDrawable(BitmapDrawable drawable, boolean refresh) {
        setBackground(drawable);
        if (refresh) {
            invalidate();
        }
    }

    public void moveSelector(float x, float y) {
        selectorX = Math.max(0, Math.min(viewWidth, x));
        selectorY = Math.max(0, Math.min(viewHeight, y));
        if (viewWidth > 0 && viewHeight > 0) {
            saturation = selectorX / viewWidth;
            value = 1f - selectorY / viewHeight;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (hasPending && w > 0 && h > 0) {
            hasPending = false;
            moveSelector(pendingSat * w, h - pendingVal * h);
        }
        skipCount = 18;
        startBitmapTask(skipCount, hue, alpha, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float radius = (minMode ? 0.03f : 0.05f) * Math.min(viewWidth, viewHeight) + 4;
        selectorPaint.setStrokeWidth(radius / 3);
        canvas.drawCircle(selectorX, selectorY, radius, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
        }
        if (getParent() != null) {
            // Keeps a scrolling parent from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        moveSelector(event.getX(), event.getY());
        if (canRetrieve && listener != null && viewWidth > 0 && viewHeight > 0) {
            listener.onColorSelected(selectorX / viewWidth, 1f - selectorY / viewHeight);
        }
        return true;
    }
}
