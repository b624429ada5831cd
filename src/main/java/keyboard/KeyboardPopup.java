package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * An invisible, full-height, zero-width popup that resizes with the soft keyboard. On each layout
 * it measures how much of the screen the keyboard covers and tells the listeners.
 */
public final class KeyboardPopup extends PopupWindow {
    public final Activity activity;
    public final View popupView;
    public View parentView;
    public final List<Listener> listeners = new ArrayList<>();
    public int keyboardHeight;
    public int visibleBottom;

    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new FrameLayout(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> handleLayout(this));
    }

    /**
     * Shows the popup over the parent view once the parent is attached to a window.
     */
    public final void start() {
        if (!isShowing() && parentView != null && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * The keyboard height is how far the bottom of the visible area has moved up from the lowest
     * bottom seen (the window without keyboard), so system bars do not count as keyboard.
     */
    public static void handleLayout(KeyboardPopup popup) {
        Rect rect = new Rect();
        popup.popupView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > popup.visibleBottom) {
            popup.visibleBottom = rect.bottom;
        }
        int height = popup.visibleBottom - rect.bottom;
        if (height != popup.keyboardHeight) {
            popup.keyboardHeight = height;
            for (Listener listener : popup.listeners) {
                listener.onSizeChanged(height);
            }
        }
    }

    public interface Listener {
        void onSizeChanged(int height);
    }
}
