/*
 * Keeps the root, border and sticker image views of one image position row together; the
 * constructor stores the given views unchanged and looks nothing up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_image_position, as its caller looks them up.
 */
public final class ItemImagePositionBinding {
    public final ConstraintLayout rootView;
    public final View border;
    public final ImageView stickerImg;

    public ItemImagePositionBinding(ConstraintLayout rootView, View border, ImageView stickerImg) {
        this.rootView = rootView;
        this.border = border;
        this.stickerImg = stickerImg;
    }
}
