/*
 * Holds the border tool's views exactly as the caller passes them in: a seek bar, a colour
 * choosing bar, a picker button, an eyedropper frame and a colour list.
 */
package borderbinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of widget_editor_border_tool, as its caller looks them up.
 */
public final class WidgetEditorBorderToolBinding {
    public final LinearLayout root;
    public final AppCompatSeekBar borderSeekBar;
    public final LinearLayout colorChoosingBar;
    public final ShapeableImageView colorPickerBtn;
    public final FrameLayout eyedropperBtn;
    public final RecyclerView recyclerColor;
    // Name BorderFeatherNavListener uses for the same view
    public final LinearLayout colorRow;

    public WidgetEditorBorderToolBinding(LinearLayout root, AppCompatSeekBar borderSeekBar,
            LinearLayout colorChoosingBar, ShapeableImageView colorPickerBtn, FrameLayout eyedropperBtn,
            RecyclerView recyclerColor) {
        this.root = root;
        this.borderSeekBar = borderSeekBar;
        this.colorChoosingBar = colorChoosingBar;
        this.colorPickerBtn = colorPickerBtn;
        this.eyedropperBtn = eyedropperBtn;
        this.recyclerColor = recyclerColor;
        // colorRow is taken from colorChoosingBar, not from its own parameter, so showing, hiding
        // or changing the view through either name affects the same row.
        this.colorRow = colorChoosingBar;
    }
}
