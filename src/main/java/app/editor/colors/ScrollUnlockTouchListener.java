package app.editor.colors;

import android.view.MotionEvent;
import android.view.View;

/** Helper class used to unlock scrolling when the color picker container is touched. */
public final class ScrollUnlockTouchListener implements View.OnTouchListener {
  /** Store the reference to the parent fragment to access to its views. */
  public final EditorColorsFragment fragment;

  public ScrollUnlockTouchListener(EditorColorsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Undoes the lock set by EditorColorListener.lockScrolling; because the event is consumed, the
   * container's own touch handling never runs.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // We always Re-Enable the scrolling when the color picker container is touched
    fragment.scrollView.setScrollingEnabled(true);
    // Return true (touch consumed)
    return true;
  }
}
