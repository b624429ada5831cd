/*
 * Holds the views of the image selection screen: the root, clear and edit text buttons, and the
 * RecyclerView of images. The constructor only stores the four views passed in, with no lookup or
 * check.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_image_selection, as its caller looks them up.
 */
public final class ImageSelectionBinding {
    public final ConstraintLayout root;
    public final TextView clearBtn;
    public final TextView editBtn;
    public final RecyclerView imageSelectionRv;

    public ImageSelectionBinding(ConstraintLayout root, TextView clearBtn, TextView editBtn,
            RecyclerView imageSelectionRv) {
        this.root = root;
        this.clearBtn = clearBtn;
        this.editBtn = editBtn;
        this.imageSelectionRv = imageSelectionRv;
    }
}
