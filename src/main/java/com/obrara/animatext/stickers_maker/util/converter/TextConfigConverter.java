/*
 * Converts a TextConfig to and from JSON with Gson, making a new Gson on each call; a null JSON
 * string gives null.
 */
package com.obrara.animatext.stickers_maker.util.converter;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;

public class TextConfigConverter {
    public TextConfig toTextConfig(String json) {
        return new Gson().fromJson(json, TextConfig.class);
    }

    public String fromTextConfig(TextConfig item) {
        return new Gson().toJson(item);
    }
}
