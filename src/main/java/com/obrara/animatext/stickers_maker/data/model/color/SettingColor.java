/*
 * Pairs a color's name with its hex string for Gson to read and write.
 */
package com.obrara.animatext.stickers_maker.data.model.color;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class SettingColor {

    @SerializedName("name")
    public String name;

    @SerializedName("hex")
    public String hex;

    public SettingColor(String name, String hex) {
        this.name = name;
        this.hex = hex;
    }

    @NonNull
    @Override
    public String toString() {
        return "SettingColor{" +
                "name='" + name + '\'' +
                ", hex='" + hex + '\'' +
                '}';
    }

    public boolean isNotEmpty() {
        // A color counts as set when its hex string has any characters; a null hex makes this call
        // throw NullPointerException.
        return !hex.isEmpty();
    }


}
