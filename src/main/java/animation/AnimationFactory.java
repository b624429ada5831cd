/*
 * Builds Animation values, each an AnimationType paired with an ordered list of AnimationParam
 * objects. createDefault supplies a fresh preset list for each type. applyDefaults merges a
 * caller's AnimationConfig onto that preset and writes the merged parameters back into the config.
 * createFromConfig then reads a config's fields back into a parameter list in the same per-type
 * order. The static defaultColors is shared by all instances and calls: each applyDefaults run for
 * a type with colors stores its merged colors there, and the next config that arrives without
 * colors inherits them.
 */
package animation;

import com.obrara.animatext.stickers_maker.data.model.animation.Amplitude;
import com.obrara.animatext.stickers_maker.data.model.animation.Animation;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationParam;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;
import com.obrara.animatext.stickers_maker.data.model.animation.Dash;
import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;
import com.obrara.animatext.stickers_maker.data.model.animation.Speed;
import com.obrara.animatext.stickers_maker.data.model.animation.Strength;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AnimationFactory {
    // Colors of the last applied animation, reused when a config brings none.
    public static Colors defaultColors;
    /**
     * Only checked for null in createDefault; the preset colors themselves come from the static
     * AnimationPresets.createColor.
     */
    public AnimationPresets presets = new AnimationPresets();

    /** Names the effect picker uses for createFromConfig and applyDefaults. */
    public final Animation fromConfig(AnimationConfig animationConfig) {
        return createFromConfig(animationConfig);
    }

    /**
     * Delegates to applyDefaults, so it also rewrites the passed config and the shared
     * defaultColors.
     */
    public final Animation createFrom(AnimationType animationType, AnimationConfig animationConfig) {
        return applyDefaults(animationType, animationConfig);
    }

    public final Animation createDefault(AnimationType animationType) {
        List<AnimationParam> list;
        Objects.requireNonNull(this.presets);
        // Every branch builds new parameter and color objects, so applyDefaults can mutate what it
        // gets without changing later presets. The parameter order per type matches the order
        // createFromConfig reads from a config; for example, WEEKEND is speed, amplitude, rotation
        // angle, colors.
        switch (animationType) {
            case ANAGLYPH:
                // Color lists are wrapped in ArrayList so they can be changed later, and each
                // createColor call gets a hex string together with that color's position in the
                // list.
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Colors(2, 2, 2, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#ff0000", 0), AnimationPresets.createColor("#00ffff", 1)})), 2)});
                break;
            case ARLINA:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Colors(1, 1, 1, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#ffffff", 0)})), 2)});
                break;
            case ARROW:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Colors(1, 1, 1, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#ff0000", 0)})), 2)});
                break;
            case BLOWING_DRAGON:
            case GLADOS:
            case MORPH:
            case NEON:
            case SMOKY:
                // These types carry only a speed parameter.
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1)});
                break;
            case SHIMMER:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Colors(0, 2, 0, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#ff0000", 0), AnimationPresets.createColor("#00ffff", 1)})), 2)});
                break;
            case CLAPPERBOARD:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Colors(0, 6, 6, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#7c4dff", 0), AnimationPresets.createColor("#0091ea", 1), AnimationPresets.createColor("#ff9100", 2), AnimationPresets.createColor("#ff1744", 3), AnimationPresets.createColor("#ff02e0", 4), AnimationPresets.createColor("#FFFF00", 5)})), 2)});
                break;
            case DISTORT:
            case TREMBLE:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Strength(3, 2)});
                break;
            case INTERSTELLAR:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Dash(130, 70, 3, 2), new Colors(0, 5, 5, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#adff2f", 0), AnimationPresets.createColor("#0000FF", 1), AnimationPresets.createColor("#ffffff", 2), AnimationPresets.createColor("#FF00FF", 3), AnimationPresets.createColor("#FF7F50", 4)})), 3)});
                break;
            case RAINBOW_TRAIN:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Colors(1, 10, 4, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#7c4dff", 0), AnimationPresets.createColor("#0091ea", 1), AnimationPresets.createColor("#ff9100", 2), AnimationPresets.createColor("#ff1744", 3)})), 2)});
                break;
            case WEEKEND:
                list = Arrays.asList(new AnimationParam[]{new Speed(5, 1), new Amplitude(150, 2), new RotationAngle(-5, 5, 3), new Colors(1, 5, 3, new ArrayList(Arrays.asList(new AnimationColor[]{AnimationPresets.createColor("#f3c623", 0), AnimationPresets.createColor("#f2aaaa", 1), AnimationPresets.createColor("#D54062", 2)})), 4)});
                break;
            // Any type not listed gets an empty parameter list.
            default:
                list = Arrays.asList(new AnimationParam[0]);
                break;
        }
        return new Animation(animationType, list);
    }

    public final Animation applyDefaults(AnimationType animationType, AnimationConfig animationConfig) {
        // A fresh preset is built on every call, so the merge always starts from preset values,
        // and the caller's type overrides whatever type the config held.
        Animation createDefault = createDefault(animationType);
        animationConfig.setType(animationType);
        AnimationConfig fullAnimationConfig = createDefault.toFullAnimationConfig();
        // Speed, strength and amplitude follow one pattern. When the preset has the parameter,
        // only the caller's value is copied into the preset's object, and that object replaces the
        // config's. When the preset lacks it, the config field is cleared. Example: TREMBLE with a
        // config speed of 8 and no strength ends with speed 8 and the preset strength.
        if (fullAnimationConfig.getSpeed() != null) {
            if (animationConfig.getSpeed() != null) {
                fullAnimationConfig.getSpeed().setValue(animationConfig.getSpeed().getValue());
            }
            animationConfig.setSpeed(fullAnimationConfig.getSpeed());
        } else {
            animationConfig.setSpeed(null);
        }
        // Colors merge by position, up to the shorter list. Example: three caller colors on
        // CLAPPERBOARD's six-color preset fill the first three slots, and the preset keeps the
        // last three; six caller colors on ANAGLYPH keep only the first two.
        if (fullAnimationConfig.getColors() != null) {
            if (animationConfig.getColors() != null) {
                List colors = animationConfig.getColors().getColors();
                List colors2 = fullAnimationConfig.getColors().getColors();
                for (int i = 0; i < Math.min(colors.size(), colors2.size()); i++) {
                    colors2.set(i, colors.get(i));
                }
                fullAnimationConfig.getColors().setColors(colors2);
            } else {
                // With no colors in the config, the colors from the last merge of any type seed
                // the preset in the same way. On the first call defaultColors is null and the
                // preset stays as is.
                Colors colors3 = defaultColors;
                if (colors3 != null) {
                    List colors4 = colors3.getColors();
                    List colors5 = fullAnimationConfig.getColors().getColors();
                    for (int i = 0; i < Math.min(colors4.size(), colors5.size()); i++) {
                        colors5.set(i, colors4.get(i));
                    }
                    fullAnimationConfig.getColors().setColors(colors5);
                }
            }
            animationConfig.setColors(fullAnimationConfig.getColors());
            // Stored here so the next call without colors inherits this result; because the field
            // is static, this carries across factory instances.
            defaultColors = fullAnimationConfig.getColors();
        } else {
            animationConfig.setColors(null);
        }
        // The single color is kept from the config when set and otherwise taken from the preset;
        // unlike the other fields, a caller's value is never replaced by the preset object.
        if (fullAnimationConfig.getColor() != null) {
            if (animationConfig.getColor() == null) {
                animationConfig.setColor(fullAnimationConfig.getColor());
            }
        } else {
            animationConfig.setColor(null);
        }
        if (fullAnimationConfig.getStrength() != null) {
            if (animationConfig.getStrength() != null) {
                fullAnimationConfig.getStrength().setValue(animationConfig.getStrength().getValue());
            }
            animationConfig.setStrength(fullAnimationConfig.getStrength());
        } else {
            animationConfig.setStrength(null);
        }
        // Dash and rotation angle always come from the preset, and any values the caller had are
        // discarded.
        if (fullAnimationConfig.getDash() != null) {
            animationConfig.setDash(fullAnimationConfig.getDash());
        } else {
            animationConfig.setDash(null);
        }
        if (fullAnimationConfig.getAmplitude() != null) {
            if (animationConfig.getAmplitude() != null) {
                fullAnimationConfig.getAmplitude().setValue(animationConfig.getAmplitude().getValue());
            }
            animationConfig.setAmplitude(fullAnimationConfig.getAmplitude());
        } else {
            animationConfig.setAmplitude(null);
        }
        if (fullAnimationConfig.getRotationAngle() != null) {
            animationConfig.setRotationAngle(fullAnimationConfig.getRotationAngle());
        } else {
            animationConfig.setRotationAngle(null);
        }
        // The merged values live in animationConfig, while the returned Animation is built from
        // the preset's parameter list.
        return new Animation(animationType, createDefault.getParams());
    }

    public final Animation createFromConfig(AnimationConfig animationConfig) {
        List list;
        // A config with a null type fails at the switch with a NullPointerException.
        AnimationType type = animationConfig.getType();
        // Fields missing from the config end up as null entries in the list, since Arrays.asList
        // accepts nulls.
        switch (animationConfig.getType()) {
            case ANAGLYPH:
            case ARROW:
            case CLAPPERBOARD:
            case RAINBOW_TRAIN:
            case SHIMMER:
            // ARLINA reads the same speed and colors pair as the other color types, though its
            // preset has only one color.
            case ARLINA:
                list = Arrays.asList(new AnimationParam[]{animationConfig.getSpeed(), animationConfig.getColors()});
                break;
            case BLOWING_DRAGON:
            case GLADOS:
            case MORPH:
            case NEON:
            case SMOKY:
                list = Arrays.asList(new AnimationParam[]{animationConfig.getSpeed()});
                break;
            case DISTORT:
            case TREMBLE:
                list = Arrays.asList(new AnimationParam[]{animationConfig.getSpeed(), animationConfig.getStrength()});
                break;
            case INTERSTELLAR:
                list = Arrays.asList(new AnimationParam[]{animationConfig.getSpeed(), animationConfig.getDash(), animationConfig.getColors()});
                break;
            case WEEKEND:
                list = Arrays.asList(new AnimationParam[]{animationConfig.getSpeed(), animationConfig.getAmplitude(), animationConfig.getRotationAngle(), animationConfig.getColors()});
                break;
            default:
                list = Arrays.asList(new AnimationParam[0]);
                break;
        }
        return new Animation(type, list);
    }
}
