/*
 * Holds the views of the face crop bottom bar. They are passed in already found, so callers reach
 * them through fields rather than by lookup, and the class keeps no other state.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of widget_editor_face_crop_bottom_nav. root and container are the same view.
 */
public final class FaceCropNavBinding {
    public final LinearLayout root;
    /**
     * Typed as plain View, so without a cast it supports only generic View calls such as setting a
     * click listener.
     */
    public final View autodetectBtn;
    public final LinearLayout container;
    public final LinearLayout shapingBtn;
    public final ImageView shapingIcon;
    public final TextView shapingText;

    public FaceCropNavBinding(LinearLayout root, View autodetectBtn, LinearLayout container,
            LinearLayout shapingBtn, ImageView shapingIcon, TextView shapingText) {
        this.root = root;
        this.autodetectBtn = autodetectBtn;
        this.container = container;
        this.shapingBtn = shapingBtn;
        this.shapingIcon = shapingIcon;
        this.shapingText = shapingText;
    }
}
