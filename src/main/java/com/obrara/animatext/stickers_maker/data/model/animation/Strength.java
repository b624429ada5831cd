/*
 * Holds an animation strength value from 1 to 10, plus its order, for Gson to write under the
 * serialized names. It matches Speed in shape, but its own type tag and its equals check keep a
 * Strength from ever equalling a Speed with the same numbers.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class Strength extends AnimationParam {

    @SerializedName("strength")
    private int strength;
    @SerializedName("min")
    private final int min = 1;
    @SerializedName("max")
    private final int max = 10;

    public Strength(int strength, int order) {
        super(TYPE_STRENGTH, order);
        this.strength = strength;
        this.order = order;
    }

    @NonNull
    @Override
    public String toString() {
        return "Strength(" +
                "Strength=" + strength +
                ", order=" + order +
                ")";
    }

    @SuppressWarnings("unused")
    public int getMin() {
        return min;
    }

    @SuppressWarnings("unused")
    public int getMax() {
        return max;
    }

    @Override
    public final Integer getOrder() {
        return order;
    }


    public final int getValue() {
        return strength;
    }

    public void setValue(int value) {
        this.strength = value;
    }


    /**
     * Only the value and the order decide equality; the constant bounds are the same for every
     * instance and are skipped.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Strength)) return false;

        Strength strength1 = (Strength) o;

        if (strength != strength1.strength) return false;
        return order == strength1.order;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals; strength 5 with order 1 gives 31 * 5 + 1 =
        // 156.
        int result = strength;
        result = 31 * result + order;
        return result;
    }

}
