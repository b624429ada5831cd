/*
 * Holds the views of one color picker item: the FrameLayout root and container, and the inner
 * color and outline ShapeableImageViews. The constructor stores each argument as given and does
 * not check that root and container match.
 */
package databinding;

import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_color_picker. root and container are the same view.
 */
public final class ItemColorPickerBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final ShapeableImageView innerColor;
    public final ShapeableImageView outline;

    public ItemColorPickerBinding(FrameLayout root, FrameLayout container, ShapeableImageView innerColor,
            ShapeableImageView outline) {
        this.root = root;
        this.container = container;
        this.innerColor = innerColor;
        this.outline = outline;
    }
}
