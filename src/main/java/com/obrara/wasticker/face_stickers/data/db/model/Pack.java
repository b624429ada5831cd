/*
 * Describes a sticker pack that Gson maps to and from JSON. Each field's serialized key equals its
 * own name, and addedToWhatsapp starts false when no value is supplied.
 */
package com.obrara.wasticker.face_stickers.data.db.model;

import com.google.gson.annotations.SerializedName;

public class Pack {

    @SerializedName("pid")
    public int pid;


    @SerializedName("name")
    public String name;

    @SerializedName("author")
    public String author;

    @SerializedName("version")
    public int version;

    @SerializedName("tid")
    public int tid;

    @SerializedName("addedToWhatsapp")
    public boolean addedToWhatsapp = false;

    @Override
    public String toString() {
        // The text lists every field except addedToWhatsapp.
        return "Pack{" +
                "pid=" + pid +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                ", version=" + version +
                ", tid=" + tid +

                '}';
    }
}
