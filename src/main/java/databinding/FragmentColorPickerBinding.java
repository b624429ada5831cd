/*
 * Holds the four views of the color picker screen as final fields: the root, the add/save and
 * cancel buttons and the ColorPickerView. The constructor only stores what its caller passes and
 * looks nothing up itself.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;

/**
 * Views of fragment_color_picker, as its caller looks them up.
 */
public final class FragmentColorPickerBinding {
    public final ConstraintLayout root;
    public final AppCompatButton addSave;
    public final AppCompatButton cancel;
    public final ColorPickerView colorPicker;

    public FragmentColorPickerBinding(ConstraintLayout root, AppCompatButton addSave, AppCompatButton cancel,
            ColorPickerView colorPicker) {
        this.root = root;
        this.addSave = addSave;
        this.cancel = cancel;
        this.colorPicker = colorPicker;
    }
}
