/*
 * Describes one sticker that Gson maps to and from JSON, with serialized keys matching field
 * names. Each sticker carries its own id in sid and a pid value, plus its image path, result file
 * source and version.
 */
package com.obrara.wasticker.face_stickers.data.db.model;

import com.google.gson.annotations.SerializedName;

public class Sticker {


    @SerializedName("sid")
    public int sid;

    @SerializedName("resultFileSource")
    public String resultFileSource;

    @SerializedName("version")
    public int version;

    @SerializedName("pid")
    public int pid;

    @SerializedName("imagePath")
    public String imagePath;

    @Override
    public String toString() {
        // The backgroundColor entry is always printed as null, since the class has no such field.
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
