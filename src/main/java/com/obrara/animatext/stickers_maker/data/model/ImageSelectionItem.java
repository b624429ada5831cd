package com.obrara.animatext.stickers_maker.data.model;

/**
 * Cell of the image selection grid: an image (its path or content URI) and whether it is the
 * selected one. The first cell of the grid is the camera cell with an empty path.
 */
public final class ImageSelectionItem {
    private final String imagePath;
    private boolean selected;

    public ImageSelectionItem(String imagePath, boolean selected) {
        this.imagePath = imagePath;
        this.selected = selected;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
