/*
 * A horizontal scroll view whose touch interception can be switched off: while scrollDisabled is
 * true, onInterceptTouchEvent returns false without consulting the superclass, so the view never
 * takes over a gesture from its children.
 */
package ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class LockableHorizontalScrollView extends HorizontalScrollView {
    public boolean scrollDisabled;

    protected LockableHorizontalScrollView() {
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
