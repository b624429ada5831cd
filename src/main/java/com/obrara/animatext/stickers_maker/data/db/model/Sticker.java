/*
 * Record of one sticker whose pid ties it to a Pack and whose cid ties it to a Configuration, with
 * resultFileSource and bgImagePath kept as plain strings.
 */
package com.obrara.animatext.stickers_maker.data.db.model;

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
    @SerializedName("cid")
    public int cid;
    @SerializedName("bgImagePath")
    public String bgImagePath;
    public String backgroundColor;
    public boolean hasError;

    public Sticker() {
    }

    public Sticker(int sid, String resultFileSource, int version, int pid, int cid) {
        this.sid = sid;
        this.resultFileSource = resultFileSource;
        this.version = version;
        this.pid = pid;
        this.cid = cid;
    }

    /**
     * hasError is left out of the string.
     */
    @Override
    public String toString() {
        return "Sticker{" +
                "sid=" + sid +
                ", resultFileSource='" + resultFileSource + '\'' +
                ", version=" + version +
                ", pid=" + pid +
                ", cid=" + cid +
                ", bgImagePath='" + bgImagePath + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }
}
