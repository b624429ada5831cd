/*
 * Pairs an ImagePosition with an optional preview Bitmap and a selection flag, with getters and
 * setters over the public fields.
 */
package com.obrara.animatext.stickers_maker.data.model;

import android.graphics.Bitmap;

public class ImagePositionItem {

    public Bitmap previewImg;
    public ImagePosition position;
    public boolean isSelected;

    public ImagePositionItem(Bitmap previewImg, ImagePosition position, boolean isSelected) {
        this.previewImg = previewImg;
        this.position = position;
        this.isSelected = isSelected;
    }

    /**
     * Leaves previewImg null; setPreviewImg can attach one later.
     */
    public ImagePositionItem(ImagePosition position, boolean isSelected) {
        this.position = position;
        this.isSelected = isSelected;
    }

    public ImagePosition getPosition() {
        return position;
    }

    public void setPosition(ImagePosition position) {
        this.position = position;
    }

    public Bitmap getPreviewImg() {
        return previewImg;
    }

    public void setPreviewImg(Bitmap previewImg) {
        this.previewImg = previewImg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this item's flag; nothing here clears the flag on other items, so callers that
     * want a single selection must clear the others themselves.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
