/*
 * A horizontal seek bar whose subclasses set the maximum value. Touches on the track go to a
 * listener that receives this bar, and setProgress also moves the thumb. updateThumb turns an x
 * position along the background bar into an integer from 0 to getMaxValue. It passes that value to
 * the OnPickedListener only while canUpdateValue and canNotifyValue are both true, so setProgress
 * moves the thumb without notifying.
 */
package app.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obrara.animatext.stickers_maker.R;

/** @noinspection ClickableViewAccessibility*/
public abstract class ColorSeekBar extends RelativeLayout {
    public RelativeLayout progressBarContainer;
    public View progressBarBackground;
    public FrameLayout thumb;
    public View thumbInner;
    public OnPickedListener listener;

    /**
     * canUpdateValue is changed only through its setter. canNotifyValue is overwritten on every
     * updateThumb call with that call's shouldNotify argument.
     */
    public boolean canUpdateValue = true;
    public boolean canNotifyValue = true;
    public int value = 0;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this bar, which
        // lets bindViews find them by ID.
        LayoutInflater.from(context).inflate(R.layout.widget_horizontal_color_seek_bar, this, true);
        bindViews();

        progressBarContainer.setOnTouchListener(new ColorSeekBarTouchListener(this));
    }

    public void setCanUpdateValue(boolean canUpdateValue) {
        this.canUpdateValue = canUpdateValue;
    }

    public void bindViews() {
        progressBarContainer = findViewById(R.id.progress_bar_container);
        thumb = findViewById(R.id.thumb);
        thumbInner = findViewById(R.id.thumb_inner_color);
        progressBarBackground = findViewById(R.id.progress_bar_background);
    }

    public interface OnPickedListener {
        void onPicked(float value);
    }

    public abstract int getMaxValue();

    public void setOnPickedListener(OnPickedListener listener) {
        this.listener = listener;
    }

    public void setProgress(int value) {
        updateThumb(getPositionForValue(value), false);
    }

    public void setProgressThumbColor(int color) {
        thumbInner.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public final void updateThumb(float touchX, boolean shouldNotify) {
        int radius = getProgressThumbRadius();
        // The thumb centre is clamped to the range from radius to width − radius so the thumb
        // stays inside the view. The value below uses the unclamped touchX.
        float left = touchX < radius ? radius : touchX > getWidth() - radius ? getWidth() - radius : touchX;
        thumb.setX(left - radius);
        thumb.setY((float)(getHeight() / 2.0) - radius);

        float zoneVal = touchX - progressBarBackground.getX();
        float zoneLength = getActiveZoneLength();

        // A position before the bar gives 0, a position at or past its end gives the maximum, and
        // anything between is truncated. For example, a bar at x 20 with width 200 and max 360,
        // touched at 120, gives 100·360/200 = 180.
        this.value = zoneVal < 0 ? 0 : zoneVal >= zoneLength ? getMaxValue() : (int)(zoneVal * getMaxValue() / zoneLength);
        canNotifyValue = shouldNotify;
        if (value >= 0 && value <= getMaxValue()) {
            notifyPicked(value);
        }
    }

    /**
     * Reverses the mapping in updateThumb. With the same bar, value 180 maps to 20 + 200·180/360 =
     * 120. A bar with width 0 maps every value to its own x.
     */
    public final float getPositionForValue(float value) {
        float progress = getActiveZoneLength() * value / getMaxValue();
        return progressBarBackground.getX() + progress;
    }

    private int getProgressThumbRadius() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.progress_bar_thumb_height) / 2;
    }

    private float getActiveZoneLength() {
        return progressBarBackground.getWidth();
    }

    public void notifyPicked(float value) {
        if (canUpdateValue && canNotifyValue) {
            // listener is not checked for null, so setOnPickedListener must be called before any
            // update that notifies.
            listener.onPicked(value);
        }
    }
}
