/*
 * A View base class that turns touch gestures into two hooks: down and move pass the touch
 * coordinates to onTouchDown and onTouchMove, which do nothing here and can be overridden by
 * subclasses. Up and cancel are consumed without a hook, and other actions go to View's default
 * handling.
 */
package app.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchView extends View {

    public TouchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                // Returning true on down is what keeps the move events of the same gesture coming
                // to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            // Consumed so that the framework's default click handling does not run at the end of a
            // gesture.
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Receives view-local coordinates from the down event; empty here.
     */
    public void onTouchDown(final float x, final float y) {

    }

    public void onTouchMove(final float x, final float y) {

    }
    
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // Ask for focus again when the window loses it.
        if (!hasWindowFocus) {
            requestFocus();
        }
        // The superclass still runs after the refocus request, whatever the focus value.
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
