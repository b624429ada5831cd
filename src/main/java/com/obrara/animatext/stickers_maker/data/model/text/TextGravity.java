/*
 * Lists the three horizontal text alignments that TextConfig stores: left, right and center.
 */
package com.obrara.animatext.stickers_maker.data.model.text;

public enum TextGravity {
    GRAVITY_LEFT,
    GRAVITY_RIGHT,
    GRAVITY_CENTER;
}
