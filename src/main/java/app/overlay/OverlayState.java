package app.overlay;

import android.graphics.drawable.BitmapDrawable;

public final class OverlayState {

  public BitmapDrawable drawable;
  public int width;
  public int height;
  public float rotation;
  public float offsetX;
  public float offsetY;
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
