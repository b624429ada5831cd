/*
 * Base for animation parameters: each one carries a numeric type, set once by its subclass
 * constructor, and a mutable order. The TYPE_ constants are the type codes, from 1 for speed to 8
 * for switch.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import com.google.gson.annotations.SerializedName;

public abstract class AnimationParam {

    @SerializedName("type")
    private final Integer type;
    /**
     * Public and mutable, unlike type.
     */
    @SerializedName("order")
    public Integer order;

    public static Integer TYPE_SPEED = 1;
    public static Integer TYPE_COLOR = 2;
    public static Integer TYPE_COLORS = 3;
    public static Integer TYPE_STRENGTH = 4;
    public static Integer TYPE_DASH = 5;
    public static Integer TYPE_AMPLITUDE = 6;
    public static Integer TYPE_ROTATION_ANGLE = 7;
    public static Integer TYPE_SWITCH = 8;

    public AnimationParam(Integer type, Integer order) {
        this.type = type;
        this.order = order;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getType() {
        return type;
    }
}
