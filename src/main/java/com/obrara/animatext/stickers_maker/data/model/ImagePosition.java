/*
 * Lists the image placements a Configuration can store, GONE included.
 */
package com.obrara.animatext.stickers_maker.data.model;

public enum ImagePosition {
    GONE,
    CENTER,
    TOP,
    TOP_SMALL,
    BOTTOM,
    BOTTOM_SMALL
}
