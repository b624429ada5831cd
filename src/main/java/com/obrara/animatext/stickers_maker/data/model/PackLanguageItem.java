/*
 * Holds a language's name and code with a list of string pairs under packUrls, exposed through
 * getters and setters.
 */
package com.obrara.animatext.stickers_maker.data.model;

import android.util.Pair;

import java.util.List;

public class PackLanguageItem {

    private String langName;
    private String langCode;
    private List<Pair<String, String>> packUrls;

    /**
     * Keeps the passed list itself, so getPackUrls returns that same list and changes made through
     * either reference are shared.
     */
    public PackLanguageItem(String langName, String langCode, List<Pair<String, String>> packUrls) {
        this.langName = langName;
        this.langCode = langCode;
        this.packUrls = packUrls;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public List<Pair<String, String>> getPackUrls() {
        return packUrls;
    }

    public void setPackUrls(List<Pair<String, String>> packUrls) {
        this.packUrls = packUrls;
    }
}
