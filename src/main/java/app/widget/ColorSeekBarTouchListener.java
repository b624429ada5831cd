/*
 * Drags a colour bar's thumb with the finger. Down and move events pass the touch x to the bar's
 * updateThumb and are consumed, up is consumed without moving the thumb, and any other action,
 * such as cancel, is left unhandled.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a colour seek bar's thumb to the touch and reports the picked value.
 */
public final class ColorSeekBarTouchListener implements View.OnTouchListener {
    public final ColorSeekBar bar;

    public ColorSeekBarTouchListener(ColorSeekBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // This stops a scrolling parent from taking the drag away from the bar while the
            // finger moves.
            if (view.getParent() != null) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            bar.updateThumb(event.getX(), true);
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }
}
