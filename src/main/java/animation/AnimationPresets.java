package animation;

import android.graphics.Color;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

/**
 * Builds the preset colours of the default animations.
 */
public final class AnimationPresets {
    /** An opaque, visible colour from "#RRGGBB" at the given place in its palette. */
    public static AnimationColor createColor(String hex, int order) {
        int color = Color.parseColor(hex);
        AnimationColor animationColor = new AnimationColor(Color.red(color), Color.green(color),
                Color.blue(color), 255, order);
        animationColor.visibility = true;
        return animationColor;
    }
}
