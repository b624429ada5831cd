/*
 * Holds a rotation animation setting as a start and an end angle, each with fixed bounds of -45 to
 * 45, and Gson writes every field under its serialized name. The constructor tags the object with
 * TYPE_ROTATION_ANGLE and its position through the superclass. The setters change only the two
 * angles and store any int as given.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import com.google.gson.annotations.SerializedName;

public final class RotationAngle extends AnimationParam {

    @SerializedName("start")
    private int start;
    @SerializedName("end")
    private int end;

    /**
     * The four bounds are constants with no setters, so a caller that wants angles kept in range
     * must check them against these getters itself.
     */
    @SerializedName("minStart")
    private final int minStart = -45;
    @SerializedName("maxStart")
    private final int maxStart = 45;

    @SerializedName("minEnd")
    private final int minEnd = -45;
    @SerializedName("maxEnd")
    private final int maxEnd = 45;


    public RotationAngle(int start, int end, int order) {
        super(TYPE_ROTATION_ANGLE, order);
        this.start = start;
        this.end = end;
        this.order = order;
    }

    @SuppressWarnings("unused")
    public int getMinStart() {
        return minStart;
    }

    @SuppressWarnings("unused")
    public int getMaxStart() {
        return maxStart;
    }

    @SuppressWarnings("unused")
    public int getMinEnd() {
        return minEnd;
    }

    @SuppressWarnings("unused")
    public int getMaxEnd() {
        return maxEnd;
    }

    @Override
    public final Integer getOrder() {
        return order;
    }


    public final int getStart() {
        return start;
    }

    public void setStartValue(int start) {
        this.start = start;
    }

    public final int getEnd() {
        return end;
    }

    public void setEndValue(int end) {
        this.end = end;
    }
}
