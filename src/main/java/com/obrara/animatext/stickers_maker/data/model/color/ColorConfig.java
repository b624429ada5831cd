/*
 * Groups the background, text and outline colors of a sticker with an outline width, in the shape
 * Gson reads and writes. The constructors either take ready SettingColor objects or build them
 * from hex strings under fixed names.
 */
package com.obrara.animatext.stickers_maker.data.model.color;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ColorConfig {

    @SerializedName("background")
    public SettingColor background;
    @SerializedName("text")
    public SettingColor text;
    @SerializedName("outline")
    public SettingColor outline;
    @SerializedName("outlineSize")
    public Integer outlineSize;



    @NonNull
    @Override
    public String toString() {
        // outlineSize is left out of this text even though it is serialized.
        return "ColorConfig{" +
                "background=" + background +
                ", text=" + text +
                ", outline=" + outline +
                '}';
    }

    public ColorConfig() {

    }



    /**
     * Callers that pass ready colors get an outline width of 1 by default.
     */
    public ColorConfig(SettingColor background, SettingColor text, SettingColor outline) {
        this.background = background;
        this.text = text;
        this.outline = outline;
        outlineSize = 1;
    }

    /**
     * The hex strings are stored as given, without parsing, and outlineSize may stay null if the
     * caller passes null.
     */
    public ColorConfig(String backgroundHex, String textHex, String outlineHex, Integer outlineSize) {
        background = new SettingColor("backgroundColor", backgroundHex);
        text = new SettingColor("textColor", textHex);
        outline = new SettingColor("outlineColor", outlineHex);
        this.outlineSize = outlineSize;
    }

}
