/*
 * Bundles the root, border, image and text views of a default image position row; the constructor
 * only stores the views it is given, with no lookup or null check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_image_position_default, the image position row drawn without a preview.
 */
public final class EventStoreDatabase {
    public final ConstraintLayout rootView;
    public final View border;
    public final ImageView image;
    public final TextView text;

    public EventStoreDatabase(ConstraintLayout rootView, View border, ImageView image, TextView text) {
        this.rootView = rootView;
        this.border = border;
        this.image = image;
        this.text = text;
    }
}
