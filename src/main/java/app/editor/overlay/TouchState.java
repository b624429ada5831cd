/*
 * Holds the gesture state of a touch handler: press and drag points, pinch points and translation,
 * scale values, and the callback that receives zoom, drag, press and tap events. Only the
 * constructor and the reset methods are here. The constructor fixes the touch slop, and the reset
 * methods return every scale value to 1.
 */
package app.editor.overlay;

import android.content.Context;
import android.view.MotionEvent;

import display.DisplayUtils;
import app.geometry.FloatPoint;

public final class TouchState {
   public TouchState.TouchCallback owner;
   public int touchMode = 0;
   public FloatPoint downPoint = null;
   public FloatPoint prevPoint = null;
   public FloatPoint midPoint = null;
   public FloatPoint dragPoint = null;
   public FloatPoint pivotPoint;
   public float scaleFactor = 1.0F;
   public float touchSlop;
   public float previousScale = 1.0F;
   public float[] matrixValues = new float[3];
   public MotionEvent lastEvent;
   public FloatPoint startPoint = new FloatPoint();
   public FloatPoint currentPoint = new FloatPoint();
   public TouchState.TouchCallback callback;
   public int mode = 0;
   public MotionEvent downEvent;
   public FloatPoint startPoint1, startPoint2, currentPoint1, currentPoint2, translation;
   public float scaleRatio = 1.0F;
   public float smoothedScale = 1.0F;
   /**
    * scaleHistory is the same array as matrixValues, so resetScale resets both.
    */
   public float[] scaleHistory = matrixValues;

   public interface TouchCallback {
      void onMapZoom(FloatPoint translation, float scale, FloatPoint pivotPoint);
      void onGestureEnd();
      void onDrag(FloatPoint point);
      void onPressDown(FloatPoint point);
      void onTap(FloatPoint point);
      void onPressEnd();
   }

   public TouchState(Context context, TouchState.TouchCallback callback) {
      // owner and callback hold the same object.
      this.owner = callback;
      this.callback = callback;
      // The slop is a tenth of the base value from DisplayUtils.
      this.touchSlop = DisplayUtils.getTouchSlopBase(context) / 10.0F;
   }

   public final void resetScale() {
      this.scaleFactor = 1.0F;
      this.previousScale = 1.0F;

      for(int index = 0; index < 3; ++index) {
         this.matrixValues[index] = 1.0F;
      }

   }

   /** Starts a new pinch: the ratios and the smoothing history go back to 1. */
   public final void reset() {
      resetScale();
      this.scaleRatio = 1.0F;
      this.smoothedScale = 1.0F;
   }
}
