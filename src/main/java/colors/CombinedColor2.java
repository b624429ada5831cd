/*
 * Plain holder of one color's index, opacity, RGB channels and hue, saturation and brightness
 * values, with a text form and an ARGB packing.
 */
package colors;

import androidx.core.graphics.ColorUtils;

public final class CombinedColor2 {
    public int index;

    public int opacity;

    public int red;

    public int green;

    public int blue;

    public float hueShift;

    public float saturation;

    public float brightness;

    @Override
    public String toString() {
        return "CombinedColor{" +
                "opacity=" + opacity +
                ", red=" + red +
                ", green=" + green +
                ", blue=" + blue +
                '}';
    }

    /**
     * Replaces the alpha byte of index with opacity. ColorUtils rejects an opacity outside 0 to
     * 255.
     */
    public int toArgb() {
        return ColorUtils.setAlphaComponent(index, opacity);
    }
}
