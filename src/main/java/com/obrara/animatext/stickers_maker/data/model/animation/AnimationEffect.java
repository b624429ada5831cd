/*
 * Immutable pairing of an AnimationType with a gif path string, set once in the constructor and
 * read through getters.
 */
package com.obrara.animatext.stickers_maker.data.model.animation;

public class AnimationEffect {

    private final AnimationType type;
    private final String gifPath;

    public AnimationEffect(AnimationType type, String gifPath) {
        this.type = type;
        this.gifPath = gifPath;
    }

    public String getGifPath() {
        return gifPath;
    }

    public AnimationType getType() {
        return type;
    }
}
