package com.obrara.wasticker.face_stickers.data.db.model;

import serialization.JsonKey;

/**
 * Each field is bound to a JSON key that matches its own name.
 */
public class Pack {

    @JsonKey("pid")
    public int pid;


    @JsonKey("name")
    public String name;

    @JsonKey("author")
    public String author;

    @JsonKey("version")
    public int version;

    @JsonKey("tid")
    public int tid;

    /**
     * Starts false on every new instance.
     */
    @JsonKey("addedToWhatsapp")
    public boolean addedToWhatsapp = false;

    @Override
    public String toString() {
        // The printed form leaves out addedToWhatsapp.
        return "Pack{" +
                "pid=" + pid +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                ", version=" + version +
                ", tid=" + tid +

                '}';
    }
}
