package app.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_image_position, as its caller looks them up.
 */
public final class ImagePositionBinding {
    public final FrameLayout root;
    public final RecyclerView imagePositionRv;

    public ImagePositionBinding(FrameLayout root, RecyclerView imagePositionRv) {
        this.root = root;
        this.imagePositionRv = imagePositionRv;
    }
}
