/*
 * A vertical scroll view with the same switch: while scrollDisabled is true, onInterceptTouchEvent
 * returns false without calling the superclass, so the view never takes over a gesture from its
 * children.
 */
package ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class LockableScrollView extends ScrollView {
    public boolean scrollDisabled;

    protected LockableScrollView() {
        super((Context) null);
    }

    public void setScrollDisabled(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return !this.scrollDisabled && super.onInterceptTouchEvent(event);
    }
}
