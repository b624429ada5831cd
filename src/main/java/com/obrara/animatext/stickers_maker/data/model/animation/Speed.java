/*
 * Holds an animation speed value from 1 to 10, plus its order, for Gson to write under the
 * serialized names. Equality and hashing use only the value and the order, so two instances with
 * the same pair count as the same entry in a set or map.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class Speed extends AnimationParam {

    @SerializedName("speed")
    private int speed;
    @SerializedName("min")
    private final int min = 1;
    @SerializedName("max")
    private final int max = 10;

    public Speed(int speed, int order) {
        super(TYPE_SPEED, order);
        this.speed = speed;
        this.order = order;
    }

    @NonNull
    @Override
    public String toString() {
        return "Speed(" +
                "speed=" + speed +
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
        return speed;
    }

    public void setValue(int value) {
        this.speed = value;
    }


    /**
     * Any Speed instance can match, and min and max are left out because every instance holds the
     * same constants.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Speed)) return false;

        Speed speed1 = (Speed) o;

        if (speed != speed1.speed) return false;
        return order == speed1.order;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the two compared fields, so equal objects hash alike;
        // for example speed 3 and order 2 give 31 * 3 + 2 = 95.
        int result = speed;
        result = 31 * result + order;
        return result;
    }

}
