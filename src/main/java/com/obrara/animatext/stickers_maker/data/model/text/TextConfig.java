/*
 * Holds the text settings of a sticker in the shape Gson reads and writes: alignment, rotation,
 * size, a template phrase and a font name.
 */
package com.obrara.animatext.stickers_maker.data.model.text;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TextConfig {

    @SerializedName("gravity")
    public TextGravity gravity;

    /**
     * Gson builds this class through its no-argument constructor, so a JSON document without these
     * keys leaves rotation at 0 and responsive at true.
     */
    @SerializedName("rotation")
    public Integer rotation = 0;

    @SerializedName("responsive")
    public Boolean responsive = true;

    @SerializedName("size")
    public Integer size;

    @SerializedName("templatePhrase")
    public String templatePhrase;

    @SerializedName("font")
    public String font;


    @NonNull
    @Override
    public String toString() {
        // responsive is left out of this text.
        return "TextConfig{" +
                "gravity=" + gravity +
                ", rotation=" + rotation +
                ", size=" + size +
                ", templatePhrase='" + templatePhrase + '\'' +
                ", font='" + font + '\'' +
                '}';
    }
}
