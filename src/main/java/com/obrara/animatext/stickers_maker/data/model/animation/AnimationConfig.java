/*
 * Holds at most one parameter object of each kind (speed, colors, color, strength, dash,
 * amplitude, rotation angle) plus the animation type, with the Gson keys set by @SerializedName.
 * Animation.toFullAnimationConfig fills it slot by slot from a param list, and
 * Animation.fromFullAnimationConfig reads the non-null slots back out.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import com.google.gson.annotations.SerializedName;

public final class AnimationConfig {

    /**
     * Every param slot starts null, since the only constructor sets just the type. A null slot
     * means that kind is absent, which is how fromFullAnimationConfig decides what to include.
     */
    @SerializedName("speed")
    private Speed speed;
    @SerializedName("colors")
    private Colors colors;
    @SerializedName("color")
    private AnimationColor color;
    @SerializedName("strength")
    private Strength strength;
    @SerializedName("dash")
    private Dash dash;
    @SerializedName("amplitude")
    private Amplitude amplitude;
    @SerializedName("rotationAngle")
    private RotationAngle rotationAngle;
    @SerializedName("type")
    private AnimationType type;

    public final Amplitude getAmplitude() {
        return this.amplitude;
    }

    public final AnimationColor getColor() {
        return this.color;
    }

    public final Colors getColors() {
        return this.colors;
    }

    public final Dash getDash() {
        return this.dash;
    }

    public final RotationAngle getRotationAngle() {
        return this.rotationAngle;
    }

    public final Speed getSpeed() {
        return this.speed;
    }

    public final Strength getStrength() {
        return this.strength;
    }

    public final AnimationType getType() {
        return this.type;
    }

    /**
     * Each setter puts the given object itself into the slot, so the object is shared with anyone
     * else who holds it; passing null clears the slot.
     */
    public final void setAmplitude(Amplitude amplitude) {
        this.amplitude = amplitude;
    }

    public final void setColor(AnimationColor color) {
        this.color = color;
    }

    public final void setColors(Colors colors) {
        this.colors = colors;
    }

    public final void setDash(Dash dash) {
        this.dash = dash;
    }

    public final void setRotationAngle(RotationAngle rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public final void setSpeed(Speed speed) {
        this.speed = speed;
    }

    public final void setStrength(Strength strength) {
        this.strength = strength;
    }

    public void setType(AnimationType type)
    {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AnimationConfig{" +
                "speed=" + speed +
                ", colors=" + colors +
                ", color=" + color +
                ", strength=" + strength +
                ", dash=" + dash +
                ", amplitude=" + amplitude +
                ", rotationAngle=" + rotationAngle +
                ", type=" + type +
                '}';
    }

    public AnimationConfig(AnimationType type) {
        this.type = type;
    }
}
