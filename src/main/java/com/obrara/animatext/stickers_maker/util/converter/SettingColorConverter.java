/*
 * Converts a SettingColor to and from JSON with Gson, making a new Gson on each call; a null JSON
 * string gives null.
 */
package com.obrara.animatext.stickers_maker.util.converter;

import com.google.gson.Gson;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

public class SettingColorConverter {
    public SettingColor toSettingColor(String json) {
        return new Gson().fromJson(json, SettingColor.class);
    }

    public String fromSettingColor(SettingColor item) {
        return new Gson().toJson(item);
    }
}
