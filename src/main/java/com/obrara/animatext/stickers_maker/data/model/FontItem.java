/*
 * Pairs a font's display name with an Android font resource id, while the constants hold the font
 * names as strings.
 */
package com.obrara.animatext.stickers_maker.data.model;

import com.obrara.animatext.stickers_maker.R;

public class FontItem {
    public static final String UBUNTU = "Ubuntu";
    public static final String RALEWAY = "Raleway";
    public static final String COMFORTAA = "Comfortaa";
    public static final String MERRIWEATHER = "Merriweather";
    public static final String NUNITO = "Nunito";
    public static final String OSWALD = "Oswald";
    public static final String PLAYFAIR = "Playfair";
    public static final String ANDADA = "Andada";
    public static final String QUICKSAND = "Quicksand";
    public static final String POPPINS = "Poppins";
    public static final String ROBOTO = "Roboto";
    public static final String MONTSERRAT = "Montserrat";

    public String name;
    public int fontFamily;

    /**
     * The default is Roboto: the literal equals the ROBOTO constant and the id is R.font.roboto,
     * so a new item is ready without arguments.
     */
    public FontItem() {
        name = "Roboto";
        fontFamily = R.font.roboto;
    }

    public FontItem(String name, int fontFamily) {
        this.name = name;
        this.fontFamily = fontFamily;
    }
}
