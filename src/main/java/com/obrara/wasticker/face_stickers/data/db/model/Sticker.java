package com.obrara.wasticker.face_stickers.data.db.model;

import serialization.JsonKey;

/**
 * Each field is bound to a JSON key that matches its own name.
 */
public class Sticker {


    @JsonKey("sid")
    public int sid;

    @JsonKey("resultFileSource")
    public String resultFileSource;

    @JsonKey("version")
    public int version;

    @JsonKey("pid")
    public int pid;

    @JsonKey("imagePath")
    public String imagePath;

    @Override
    public String toString() {
        // String concatenation prints a null field as 'null' inside the quotes.
        return "Sticker{" +
                "sid=" + sid +
                ", resultFileSource='" + resultFileSource + '\'' +
                ", version=" + version +
                ", pid=" + pid +

                ", imagePath='" + imagePath + '\'' +
                ", backgroundColor='" + null + '\'' +
                '}';
    }
}
