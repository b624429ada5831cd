package handlers;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.color_picker.ColorPickerView;

/**
 * Click listener whose kind selects the screen it serves. Kind 2: the done button of the photo
 * editor's colour picker reports the colour, saves it to the recent colours and closes the picker.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ColorPickerView picker = (ColorPickerView) target;
                if (picker.listener != null) {
                    picker.listener.onColorChanged(picker.color);
                }
                if (picker.presenter != null) {
                    picker.presenter.updateRecentColors();
                }
                picker.setVisibility(View.GONE);
            }
        }
    }
}
