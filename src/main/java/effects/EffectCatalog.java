package effects;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationEffect;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The animation effects offered in the editor, one per animation type, each with its preview GIF
 * in the assets (e.g. effects/neon.gif).
 */
public final class EffectCatalog {
    public static final String GIF_DIR = "effects/";

    public static List<AnimationEffect> getEffects() {
        List<AnimationEffect> effects = new ArrayList<>();
        for (AnimationType type : AnimationType.values()) {
            effects.add(new AnimationEffect(type, GIF_DIR + type.name().toLowerCase(Locale.ROOT) + ".gif"));
        }
        return effects;
    }
}
