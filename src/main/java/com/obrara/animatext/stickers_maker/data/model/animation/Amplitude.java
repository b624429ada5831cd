/*
 * Animation parameter holding one amplitude value with bounds 0 to 250; the bounds are final
 * fields and are serialized along with the value.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import com.google.gson.annotations.SerializedName;

public final class Amplitude extends AnimationParam {

    @SerializedName("amplitude")
    private int amplitude;

    @SerializedName("min")
    private final int min = 0;

    @SerializedName("max")
    private final int max = 250;

    /**
     * getAmplitude and getValue both return this field, and setValue is the only way to change it
     * after construction.
     */
    public final int getAmplitude() {
        return amplitude;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    @Override
    public final Integer getOrder() {
        return order;
    }

    public final int getValue() {
        return amplitude;
    }

    public void setValue(int amplitude) {
        this.amplitude = amplitude;
    }
    /**
     * Passes TYPE_AMPLITUDE up so getType identifies this param, then sets order again after the
     * superclass has already stored it.
     */
    public Amplitude(int amplitude, int order) {
        super(TYPE_AMPLITUDE, order);
        this.amplitude = amplitude;
        this.order = order;
    }

    @Override
    public String toString() {
        return "Amplitude(amplitude=" + this.amplitude + ", order=" + this.order + ")";
    }

    /**
     * Combines value and order, e.g. amplitude 10 with order 2 gives 10*31+2 = 312; equals
     * compares the same two fields.
     */
    @Override
    public int hashCode() {
        return this.amplitude * 31 + this.order;
    }

    @Override
    public boolean equals(Object paramObject) {
        return this == paramObject ? true : ((paramObject instanceof Amplitude) ? (this.amplitude == ((Amplitude)paramObject).amplitude && this.order == ((Amplitude)paramObject).order) : false);
    }
}
