/*
 * Holds one adjustable overlay setting: type code, label, range, options, bitmap lists, and
 * default, current and enabled values. The base getters and setters only store values. The
 * parameter classes in the overlays override them to write shared overlay state and redraw.
 */
package app.editor.overlay;

import android.graphics.Bitmap;

import java.util.List;

public class OverlayParam {
   public int paramType;
   public String label;
   public float minValue;
   public float maxValue;
   public float defaultFloatValue;
   public float floatValue;
   public int intValue;
   public String[] options;
   public List<Bitmap> previews;
   public List<Bitmap> overlayBitmaps;
   public boolean enabled;
   public boolean visible;
   // lower and upper limit of an int parameter
   public int drawMode;
   public int group;
   public int defaultIntValue;

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public float getFloatValue() {
      return this.floatValue;
   }

   public void setFloatValue(float floatValue) {
      this.floatValue = floatValue;
   }

   public int getIntValue() {
      return this.intValue;
   }

   public void setIntValue(int intValue) {
      this.intValue = intValue;
   }

   public void reset() {
   }
}
