package com.obrara.animatext.stickers_maker.data.db.model;

import s9.b_2;

public class Pack {

    @b_2("pid")
    public int pid;
    @b_2("name")
    public String name;
    @b_2("author")
    public String author;
    @b_2("version")
    public int version;
    @b_2("tid")
    public int tid;
    /**
     * Starts false; neither constructor sets it, and toString leaves it out.
     */
    @b_2("addedToWhatsapp")
    public boolean addedToWhatsapp = false;

    public Pack() {
    }

    /**
     * tid is not set here and stays 0.
     */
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
