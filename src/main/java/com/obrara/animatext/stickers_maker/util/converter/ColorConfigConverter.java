/*
 * Converts a ColorConfig to and from JSON with Gson, making a new Gson on each call; a null JSON
 * string gives null.
 */
package com.obrara.animatext.stickers_maker.util.converter;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;

public class ColorConfigConverter {
    public ColorConfig toColorConfig(String json) {
        return new Gson().fromJson(json, ColorConfig.class);
    }

    public String fromColorConfig(ColorConfig item) {
        return new Gson().toJson(item);
    }
}
