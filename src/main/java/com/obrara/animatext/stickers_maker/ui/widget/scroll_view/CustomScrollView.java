/*
 * Scroll view whose scrolling can be switched off through the scrollingEnabled flag. When the flag
 * is off, it neither starts a gesture on touch-down nor intercepts touches from its children.
 */
package com.obrara.animatext.stickers_maker.ui.widget.scroll_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public boolean scrollingEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean handled;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A disabled view refuses the down event and returns false without calling super,
                // so no drag starts and the rest of the gesture is not delivered here.
                handled = scrollingEnabled && super.onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_UP:
                handled = super.onTouchEvent(ev);
                break;

            default:
                handled = super.onTouchEvent(ev);
        }

        return handled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves every touch with the child views instead of
        // stealing it for a scroll.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
