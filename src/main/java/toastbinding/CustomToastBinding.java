/*
 * Holds the four views of the custom toast layout so callers can reach them without lookups. It
 * stores only what the constructor is given and finds nothing itself.
 */
package toastbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of widget_custom_toast. root and toastLayout are the same view.
 */
public final class CustomToastBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout toastLayout;
    public final ImageView icon;
    public final TextView message;

    public CustomToastBinding(ConstraintLayout root, ConstraintLayout toastLayout, ImageView icon,
            TextView message) {
        this.root = root;
        this.toastLayout = toastLayout;
        this.icon = icon;
        this.message = message;
    }
}
