/*
 * Sets new saturation and value on the presenter's CombinedColor, keeping its hue and opacity. It
 * rebuilds the RGB value from all three HSV parts and then calls the presenter's c().
 */
package colorpicker;

import android.graphics.Color;

import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.SatValPicker;

/**
 * Saturation and value were picked in the square: the colour keeps its hue and opacity.
 */
public final class SatValSelectedListener implements SatValPicker.OnColorSelectedListener {
    public final ColorPickerView view;

    public SatValSelectedListener(ColorPickerView view) {
        this.view = view;
    }

    @Override
    public final void onColorSelected(float saturation, float value) {
        // The listener may be unset, so scrolling is locked only when one exists, and that happens
        // before the colour changes.
        if (view.listener != null) {
            view.listener.lockScrolling();
        }
        CombinedColor color = (CombinedColor) view.presenter.d;
        color.sat = saturation;
        color.val = value;
        // This is the same HSV rebuild as the hue path. No applyHueAndOpacity call is needed here
        // because neither the hue nor the opacity changed.
        color.setRGB(Color.HSVToColor(new float[]{color.hue, color.sat, color.val}));
        view.presenter.c();
    }
}
