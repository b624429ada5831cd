/*
 * Holds the views of one shape crop item: root and container LinearLayouts, an icon and a title
 * text, each stored unchanged by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of item_shape_crop. root and container are the same view.
 */
public final class ItemShapeCropBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;

    public ItemShapeCropBinding(LinearLayout root, LinearLayout container, ImageView icon, TextView title) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
