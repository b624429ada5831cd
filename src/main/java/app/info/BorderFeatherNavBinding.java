package app.info;

import android.widget.LinearLayout;

/**
 * Views of widget_editor_border_feather_bottom_nav, as its caller looks them up.
 */
public final class BorderFeatherNavBinding {
    public final LinearLayout root;
    public final LinearLayout borderBtn;
    public final LinearLayout featherBtn;
    // Names the nav click listeners use for the same views
    public final LinearLayout borderTab;
    public final LinearLayout featherTab;

    public BorderFeatherNavBinding(LinearLayout root, LinearLayout borderBtn, LinearLayout featherBtn) {
        this.root = root;
        this.borderBtn = borderBtn;
        this.featherBtn = featherBtn;
        this.borderTab = borderBtn;
        this.featherTab = featherBtn;
    }
}
