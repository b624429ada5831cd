package colorpicker;

import com.obrara.wasticker.face_stickers.ui.widget.color_picker.ColorPickerView;

import app.picker.ColorAdapter;

/**
 * Recent-colour swatch clicks of a picker: ColorClickListener applies the clicked colour to
 * pickerView.
 */
public final class ColorPickerClickListener implements ColorAdapter.OnColorClickListener {
    public final ColorPickerView pickerView;

    public ColorPickerClickListener(ColorPickerView pickerView) {
        this.pickerView = pickerView;
    }
}
