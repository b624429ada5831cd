/*
 * Holds the views of one image filter item: root and container layouts, a border view, the preview
 * image and the filter name text. Each constructor argument goes to its field unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_image_filter. root and container are the same view.
 */
public final class ItemImageFilterBinding {
    public final ConstraintLayout root;
    public final View border;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView name;

    public ItemImageFilterBinding(ConstraintLayout root, View border, ConstraintLayout container,
            ImageView image, TextView name) {
        this.root = root;
        this.border = border;
        this.container = container;
        this.image = image;
        this.name = name;
    }
}
