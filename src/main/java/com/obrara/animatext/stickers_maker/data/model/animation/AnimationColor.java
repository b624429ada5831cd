/*
 * Animation parameter for one ARGB color stored as four int channels. It can be turned into a
 * packed Android color int or a hex string, and it can be updated from a CombinedColor. visibility
 * is a public flag kept beside the channels but left out of toString, hashCode and equals.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import android.graphics.Color;

import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;

import com.google.gson.annotations.SerializedName;

public final class AnimationColor extends AnimationParam {

    @SerializedName("red")
    private int red;
    @SerializedName("green")
    private int green;
    @SerializedName("blue")
    private int blue;
    @SerializedName("alpha")
    private int alpha;
    @SerializedName("visibility")
    public boolean visibility;

    /**
     * Leaves visibility false; order is set by the superclass and then again here.
     */
    public AnimationColor(int red, int green, int blue, int alpha, int order) {
        super(AnimationParam.TYPE_COLOR, order);
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.order = order;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getBlue() {
        return this.blue;
    }

    /**
     * Color.argb packs the channels into one int, with alpha in the top byte.
     */
    public int getColor() {
        return Color.argb(this.alpha, this.red, this.green, this.blue);
    }

    public final int getGreen() {
        return this.green;
    }

    @Override
    public final Integer getOrder() {
        return this.order;
    }

    public final int getRed() {
        return this.red;
    }

    /**
     * Formats that int as eight uppercase hex digits after '#', e.g. alpha 255, red 255, green 0,
     * blue 0 gives #FFFF0000.
     */
    public String getHexColor() {
        return String.format("#%08X", getColor() & -1);
    }

    public boolean isVisibility() {
        return visibility;
    }

    /**
     * Copies the three channels and takes alpha from the combined color's opacity; visibility and
     * order stay as they were.
     */
    public void updateColor(CombinedColor color) {
        this.red = color.red;
        this.green = color.green;
        this.blue = color.blue;
        this.alpha = color.opacity;
    }

    @Override
    public String toString() {
        return "Color(red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ", alpha=" + this.alpha + ", order=" + this.order + ")";
    }

    @Override
    public int hashCode() {
        return (((this.red * 31 + this.green) * 31 + this.blue) * 31 + this.alpha) * 31 + this.order;
    }

    @Override
    public boolean equals(Object paramObject) {
        return this == paramObject ? true : ((paramObject instanceof AnimationColor) ? (this.red == ((AnimationColor)paramObject).red && this.green == ((AnimationColor)paramObject).green && this.blue == ((AnimationColor)paramObject).blue && this.alpha == ((AnimationColor)paramObject).alpha && this.order == ((AnimationColor)paramObject).order) : false);
    }
}
