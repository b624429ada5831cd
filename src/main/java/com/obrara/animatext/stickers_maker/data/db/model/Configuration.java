/*
 * Holds one saved sticker setup: text, animation, color and image-position settings under a cid,
 * with @SerializedName fixing the JSON keys Gson reads and writes. Sticker.cid carries the same
 * kind of id, which is how a sticker points at its setup.
 */
package com.obrara.animatext.stickers_maker.data.db.model;

import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;
import com.obrara.animatext.stickers_maker.data.model.color.ColorConfig;
import com.obrara.animatext.stickers_maker.data.model.text.TextConfig;

import com.google.gson.annotations.SerializedName;

public class Configuration {

    @SerializedName("cid")
    public int cid;
    @SerializedName("text")
    public TextConfig text;
    @SerializedName("animation")
    public AnimationConfig animation;
    @SerializedName("color")
    public ColorConfig color;
    @SerializedName("imagePosition")
    public ImagePosition imagePosition;

    /**
     * Leaves every reference field null and cid 0; all fields are public, so they can be filled in
     * afterwards.
     */
    public Configuration() {
    }

    public Configuration(int cid, TextConfig text, AnimationConfig animation, ColorConfig color, ImagePosition imagePosition) {
        this.cid = cid;
        this.text = text;
        this.animation = animation;
        this.color = color;
        this.imagePosition = imagePosition;
    }

    @Override
    public String toString() {
        return "Configuration{" +
                "cid=" + cid +
                ", text=" + text +
                ", animation=" + animation +
                ", color=" + color +
                ", imagePosition=" + imagePosition +
                '}';
    }
}
