/*
 * Groups the root, border, selected icon, image and container of one image selection cell, each
 * stored exactly as passed in.
 */
package app.info;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_image_selection. root and container are the same view.
 */
public final class ItemImageSelectionBinding {
    public final ConstraintLayout root;
    public final View border;
    public final ImageView selectedIcon;
    public final AppCompatImageView image;
    /**
     * Set from its own constructor argument, so it is the same view as root only when the caller
     * passes that view twice.
     */
    public final ConstraintLayout container;

    public ItemImageSelectionBinding(ConstraintLayout root, View border, ImageView selectedIcon,
            AppCompatImageView image, ConstraintLayout container) {
        this.root = root;
        this.border = border;
        this.selectedIcon = selectedIcon;
        this.image = image;
        this.container = container;
    }
}
