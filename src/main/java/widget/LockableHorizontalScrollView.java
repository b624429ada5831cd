/*
 * Lets a flag stop this horizontal scroll view from claiming touch gestures. When scrollDisabled
 * is set, onInterceptTouchEvent returns false, so child views keep receiving the events.
 */
package widget;

import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Use this class to disable the scroll behavior in a {@link android.widget.HorizontalScrollView}.
 */
public final class LockableHorizontalScrollView extends HorizontalScrollView {

    public boolean scrollDisabled;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The default false keeps the normal interception.
        if (scrollDisabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollDisabled(boolean scrollDisabled) {
        this.scrollDisabled = scrollDisabled;
    }

    protected LockableHorizontalScrollView() {
        super(null);
    }
}
