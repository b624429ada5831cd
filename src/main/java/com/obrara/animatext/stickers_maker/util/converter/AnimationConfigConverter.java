/*
 * Converts an AnimationConfig to and from JSON with Gson, making a new Gson on each call; a null
 * JSON string gives null.
 */
package com.obrara.animatext.stickers_maker.util.converter;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;

public class AnimationConfigConverter {
    public AnimationConfig toAnimationConfig(String json) {
        return new Gson().fromJson(json, AnimationConfig.class);
    }

    public String fromAnimationConfig(AnimationConfig item) {
        return new Gson().toJson(item);
    }
}
