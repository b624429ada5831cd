/*
 * Animation parameter holding a list of AnimationColor, a count of how many are active, and fixed
 * min and max bounds. getColors returns only the active prefix, while getCashedColors returns the
 * whole list.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Colors extends AnimationParam {

    @SerializedName("min")
    private final int min;
    @SerializedName("max")
    private final int max;
    @SerializedName("numberOfColors")
    private int numberOfColors;
    @SerializedName("colors")
    private List<AnimationColor> colors;

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    public int getNumberOfColors() {
        return this.numberOfColors;
    }

    @Override
    public final Integer getOrder() {
        return this.order;
    }

    public final List<AnimationColor> getCashedColors() {
        return this.colors;
    }

    /**
     * Returns a view, not a copy: e.g. numberOfColors 3 over 5 stored colors gives entries 0 to 2,
     * and changes to that view write through to the stored list.
     */
    public final List<AnimationColor> getColors() {
        return this.colors.subList(0, Math.min(this.numberOfColors, this.colors.size()));
    }

    public void setColors(List<AnimationColor> colors) {
        this.colors = colors;
    }

    /**
     * Unlike the constructor, this does not cap the count, but getColors still caps it when
     * reading.
     */
    public void setNumberOfColors(int numberOfColors) {
        this.numberOfColors = numberOfColors;
    }

    @Override
    public String toString() {
        return "Colors{" +
                "min=" + min +
                ", max=" + max +
                ", numberOfColors=" + numberOfColors +
                ", colors=" + colors +
                '}';
    }

    public Colors(int min, int max, int numberOfColors, List<AnimationColor> colors, int order) {
        super(TYPE_COLORS, order);
        this.min = min;
        this.max = max;
        // Caps the count at the list size, e.g. asking for 5 with 3 colors stores 3.
        this.numberOfColors = Math.min(numberOfColors, colors.size());
        this.colors = colors;
        this.order = order;
    }
}
