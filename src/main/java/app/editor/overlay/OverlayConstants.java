/*
 * Shared default values: a scale, three ARGB colours, and the base padding that BorderOverlay
 * turns into its 0.1 default width ratio.
 */
package app.editor.overlay;

import android.graphics.Color;

public final class OverlayConstants {
   public static float defaultScale = 1.0F;
   public static int primaryColor = Color.argb(255, 4, 169, 252);
   public static int secondaryColor = Color.argb(255, 252, 169, 4);
   public static float basePadding = 5.0F;
   public static int defaultColor = Color.argb(255, 169, 252, 4);
}
