package app.info;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_image_selection_camera, the camera cell at the start of the image grid. root and
 * container are the same view. The last constructor argument is the adapter's row kind; the cell
 * keeps nothing for it.
 */
public final class ItemImageSelectionCameraBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final ConstraintLayout container;

    public ItemImageSelectionCameraBinding(ConstraintLayout root, AppCompatImageView image,
            ConstraintLayout container, int viewType) {
        this.root = root;
        this.image = image;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
