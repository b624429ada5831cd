package app.overlay;

import android.graphics.drawable.BitmapDrawable;

public final class OverlayState {

  public BitmapDrawable drawable;
  // the last rendered saturation/value picture and the inputs it was rendered with
  public float hue;
  public float saturation;
  public float value;
  public int alpha;
  public int skipCount;
  public static OverlayState instance;

  /**
   * Creates one shared instance on the first call; every later call returns that same object.
   */
  public static OverlayState getInstance() {
    if (instance == null) {
      instance = new OverlayState();
    }
    return instance;
  }
}
