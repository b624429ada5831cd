/*
 * Holds the editor's bottom bar buttons. backgroundBtn and outlineBtn are not separate views but
 * second names for cropBtn and featherBtn.
 */
package bindings;

import android.widget.LinearLayout;

/**
 * Views of widget_editor_bottom_nav, as its caller looks them up.
 */
public final class BottomNavBinding {
    public final LinearLayout borderBtn;
    public final LinearLayout cropBtn;
    public final LinearLayout featherBtn;
    public final LinearLayout imageFiltersBtn;
    public final LinearLayout scaleRotateBtn;
    // Names EditorBottomNav wires the two remaining buttons by
    public final LinearLayout backgroundBtn;
    public final LinearLayout outlineBtn;

    public BottomNavBinding(LinearLayout borderBtn, LinearLayout cropBtn, LinearLayout featherBtn,
            LinearLayout imageFiltersBtn, LinearLayout scaleRotateBtn) {
        this.borderBtn = borderBtn;
        this.cropBtn = cropBtn;
        this.featherBtn = featherBtn;
        this.imageFiltersBtn = imageFiltersBtn;
        this.scaleRotateBtn = scaleRotateBtn;
        // Five views come in and seven fields go out. Because these are the same views, a click
        // listener set through one name replaces one set through the other.
        this.backgroundBtn = cropBtn;
        this.outlineBtn = featherBtn;
    }
}
