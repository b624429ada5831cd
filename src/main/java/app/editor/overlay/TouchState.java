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

   public interface TouchCallback {
   }

   public TouchState(Context context, TouchState.TouchCallback callback) {
      this.owner = callback;
      // The threshold is a tenth of the base slop from DisplayUtils.
      this.touchSlop = DisplayUtils.getTouchSlopBase(context) / 10.0F;
   }

   /**
    * Returns to identity: both factors and all three stored matrix values become 1.
    */
   public final void resetScale() {
      this.scaleFactor = 1.0F;
      this.previousScale = 1.0F;

      for(int index = 0; index < 3; ++index) {
         this.matrixValues[index] = 1.0F;
      }

   }
}
