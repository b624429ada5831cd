package seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.widget.ColorSeekBar;
import app.widget.ColorSeekBarTouchListener;
import pickers.PickerSeekBar;

/**
 * Colour seek bar of the photo editor's colour picker, on top of the app's ColorSeekBar: track is
 * the bar background, moves go through moveThumb, a picked raw value goes to setProgressScaled
 * (subclasses rescale it) and the listener also hears when the finger leaves the bar.
 */
public abstract class BaseSeekBar extends ColorSeekBar implements PickerSeekBar {
    public View track;
    public PickerSeekBar.OnPickedListener pickedListener;

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track = progressBarBackground;
        final ColorSeekBarTouchListener touchListener = new ColorSeekBarTouchListener(this);
        progressBarContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean handled = touchListener.onTouch(view, event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pickedListener != null) {
                    pickedListener.onPickFinished();
                }
                return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
            }
        });
        initBackground();
    }

    /** Sets up the track's background; subclasses draw their own on top. */
    public void initBackground() {
    }

    public final float toPosition(float value) {
        return getPositionForValue(value);
    }

    public final void moveThumb(float position, boolean notify) {
        updateThumb(position, notify);
    }

    /** Reports the picked value; subclasses first rescale it to their own unit. */
    public void setProgressScaled(float progress) {
        if (pickedListener != null) {
            pickedListener.onPicked(progress);
        }
    }

    @Override
    public void notifyPicked(float value) {
        if (canUpdateValue && canNotifyValue) {
            setProgressScaled(value);
        }
    }

    public void setOnPickedListener(PickerSeekBar.OnPickedListener listener) {
        this.pickedListener = listener;
    }
}
