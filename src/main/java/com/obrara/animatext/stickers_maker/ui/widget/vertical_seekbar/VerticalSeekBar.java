/*
 * Seek bar drawn and touched vertically. Measuring and size callbacks swap width and height,
 * drawing rotates the canvas by -90 degrees, and touches map the Y position to progress, with
 * maximum at the top.
 */
package com.obrara.animatext.stickers_maker.ui.widget.vertical_seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Width and height are swapped so the bar is laid out vertically
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // The superclass works in its horizontal frame, so the new and old sizes are passed with
        // width and height swapped.
        super.onSizeChanged(newHeight, newWidth, oldHeight, oldWidth);
    }

    @Override
    public final void onDraw(Canvas c) {
        // After rotating by -90 degrees, the horizontal content lies above the view; shifting by
        // -height brings it back inside the bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running the size pass with the current size makes the superclass recompute its layout
        // after the progress changes.
        onSizeChanged(getWidth() , getHeight(), 0, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled())
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Y is measured from the top, so it is inverted: with max 100, height 200 and y
                // 50, progress is 100 - 25 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Every event is consumed while enabled, including cancel, so parents never receive these
        // touches.
        return true;
    }

    /**
     * Equals 100/30, about 3.333.
     */
    public static float unitScale = (100.0f / 30);

}
