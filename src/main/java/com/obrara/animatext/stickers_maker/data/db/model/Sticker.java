package com.obrara.animatext.stickers_maker.data.db.model;

import s9.b_2;

public class Sticker {

    @b_2("sid")
    public int sid;
    @b_2("resultFileSource")
    public String resultFileSource;
    @b_2("version")
    public int version;
    @b_2("pid")
    public int pid;
    @b_2("cid")
    public int cid;
    @b_2("bgImagePath")
    public String bgImagePath;
    public String backgroundColor;
    public boolean hasError;

    public Sticker() {
    }

    /**
     * bgImagePath, backgroundColor and hasError are left at null or false.
     */
    public Sticker(int sid, String resultFileSource, int version, int pid, int cid) {
        this.sid = sid;
        this.resultFileSource = resultFileSource;
        this.version = version;
        this.pid = pid;
        this.cid = cid;
    }

    @Override
    public String toString() {
        // hasError is not printed.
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
