/*
 * Holds an animation type with a flat list of typed parameters and converts to and from
 * AnimationConfig, which keeps one named slot per parameter kind. toFullAnimationConfig spreads
 * the list into those slots, and fromFullAnimationConfig gathers the non-null slots back into a
 * list. Both pass along the same param objects, not copies.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k6.y4_2;

public final class Animation {

    private final AnimationType type;

    private final List<AnimationParam> params;

    public final List<AnimationParam> getParams() {
        return this.params;
    }

    public final AnimationType getType() {
        return this.type;
    }

    /**
     * Starts from a config that holds only the type, then for each param takes the first branch
     * where y4_2.b, given the param's type and a TYPE_ constant, returns true, and casts the param
     * to that class. A param that takes no branch is skipped. If two params take the same branch,
     * the later one wins, because each setter replaces the field.
     */
    public final AnimationConfig toFullAnimationConfig() {
        AnimationConfig config = new AnimationConfig(this.type);
        Iterator<AnimationParam> iterator = this.params.iterator();

        while(iterator.hasNext()) {
            AnimationParam param = iterator.next();
            Integer animType = param.getType();
            if (y4_2.b(animType, AnimationParam.TYPE_SPEED)) {
                config.setSpeed((Speed)param);
            } else if (y4_2.b(animType, AnimationParam.TYPE_COLOR)) {
                config.setColor((AnimationColor)param);
            } else if (y4_2.b(animType, AnimationParam.TYPE_COLORS)) {
                config.setColors((Colors)param);
            } else if (y4_2.b(animType, AnimationParam.TYPE_STRENGTH)) {
                config.setStrength((Strength)param);
            } else if (y4_2.b(animType, AnimationParam.TYPE_DASH)) {
                config.setDash((Dash)param);
            } else if (y4_2.b(animType, AnimationParam.TYPE_AMPLITUDE)) {
                config.setAmplitude((Amplitude)param);
            } else if (y4_2.b(animType, AnimationParam.TYPE_ROTATION_ANGLE)) {
                config.setRotationAngle((RotationAngle)param);
            }
        }

        return config;
    }

    public Animation(AnimationType type, List<AnimationParam> params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Reads only the given config, never this instance, and adds its non-null params in a fixed
     * order: speed, color, colors, strength, dash, amplitude, rotationAngle. The params' order
     * fields play no part in this. A config with every slot null yields an empty list.
     */
    public final Animation fromFullAnimationConfig(AnimationConfig config) {
        AnimationType t = config.getType();
        List newParams = new ArrayList();

        if (config.getSpeed() != null) {
            newParams.add(config.getSpeed());
        }

        if (config.getColor() != null) {
            newParams.add(config.getColor());
        }

        if (config.getColors() != null) {
            newParams.add(config.getColors());
        }

        if (config.getStrength() != null) {
            newParams.add(config.getStrength());
        }

        if (config.getDash() != null) {
            newParams.add(config.getDash());
        }

        if (config.getAmplitude() != null) {
            newParams.add(config.getAmplitude());
        }

        if (config.getRotationAngle() != null) {
            newParams.add(config.getRotationAngle());
        }

        return new Animation(t, newParams);
    }
}
