/*
 * Describes a sticker pack by pid, name, author and version, with @SerializedName fixing its JSON
 * keys; Sticker.pid holds the same kind of id.
 */
package com.obrara.animatext.stickers_maker.data.db.model;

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
    /**
     * Starts false, and the four-argument constructor sets neither this nor tid, so tid stays 0
     * and this stays false there.
     */
    @SerializedName("addedToWhatsapp")
    public boolean addedToWhatsapp = false;

    public Pack() {
    }

    public Pack(int pid, String name, String author, int version) {
        this.pid = pid;
        this.name = name;
        this.author = author;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Pack{" +
                "pid=" + pid +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                ", version=" + version +
                ", tid=" + tid +
                '}';
    }
}
