/*
 * Animation parameter for a dashed stroke, holding length, gap and width values. Each has fixed
 * bounds (length 20 to 300, gap 0 to 300, width 1 to 20) kept as final fields and serialized with
 * them. The setters store values as given, without checking the bounds. equals and hashCode use
 * only the three values and order.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import com.google.gson.annotations.SerializedName;

public final class Dash extends AnimationParam {

    @SerializedName("length")
    private int length;
    @SerializedName("gap")
    private int gap;
    @SerializedName("width")
    private int width;
    @SerializedName("minLength")
    private final int minLength = 20;
    @SerializedName("maxLength")
    private final int maxLength = 300;
    @SerializedName("minGap")
    private final int minGap = 0;
    @SerializedName("maxGap")
    private final int maxGap = 300;
    @SerializedName("minWidth")
    private final int minWidth = 1;
    @SerializedName("maxWidth")
    private final int maxWidth = 20;

    public final int getGap() {
        return this.gap;
    }

    public final int getLength() {
        return this.length;
    }

    public int getMaxGap() {
        return this.maxGap;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public int getMinGap() {
        return this.minGap;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public final Integer getOrder() {
        return this.order;
    }

    public final int getWidth() {
        return this.width;
    }

    public void setGapValue(int gap) {
        this.gap = gap;
    }

    public void setLengthValue(int length) {
        this.length = length;
    }

    public void setWidthValue(int width) {
        this.width = width;
    }

    /**
     * The type is fixed to TYPE_DASH; the bounds come from field initializers, not from
     * parameters.
     */
    public Dash(int length, int gap, int width, int order) {
        super(TYPE_DASH, order);
        this.length = length;
        this.gap = gap;
        this.width = width;
        this.order = order;
    }

    @Override
    public String toString() {
        return "Dash(length=" + this.length + ", gap=" + this.gap + ", width=" + this.width + ", order=" + this.order + ")";
    }

    /**
     * Folds length, gap, width and order by 31, e.g. length 20, gap 0, width 1, order 1 gives 620,
     * then 19221, then 595852.
     */
    @Override
    public int hashCode() {
        return ((this.length * 31 + this.gap) * 31 + this.width) * 31 + this.order;
    }

    @Override
    public boolean equals(Object paramObject) {
        return this == paramObject ? true : ((paramObject instanceof Dash) ? (this.length == ((Dash)paramObject).length && this.gap == ((Dash)paramObject).gap && this.width == ((Dash)paramObject).width && this.order == ((Dash)paramObject).order) : false);
    }
}
