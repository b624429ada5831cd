/*
 * Holds one color both as split ARGB channels and as a packed int, plus hue, saturation and value
 * fields. setRGB fills the packed value and the three color channels, and getArgb rebuilds a
 * packed color from it with opacity as the alpha.
 */
package com.obrara.animatext.stickers_maker.data.model.color;

import android.graphics.Color;

import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;
import logging.AppLogger;

public class CombinedColor {
    public int opacity;
    public int red;
    public int green;
    public int blue;

    public int colorRGB;

    public float hue;
    public float sat;
    public float val;

    /**
     * Only the RGB fields change here; opacity, hue, sat and val keep whatever a caller assigned
     * before.
     */
    public void setRGB(int colorRGB) {
        this.colorRGB = colorRGB;
        this.red = Color.red(colorRGB);
        this.green = Color.green(colorRGB);
        this.blue = Color.blue(colorRGB);

        AppLogger.tree.debug("CombinedColor red: " + red + " green: " + green + " blue: " + blue, new Object[0]);
    }

    public int getArgb() {
        // The alpha byte of colorRGB is replaced by opacity, which must be 0 to 255; colorRGB
        // 0xFF112233 with opacity 128 gives 0x80112233.
        return ColorUtils.setAlphaComponent(colorRGB, opacity);
    }

    @NonNull
    @Override
    public String toString() {
        return "CombinedColor{" +
                "opacity=" + opacity +
                ", red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                '}';
    }
}
