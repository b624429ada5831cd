/*
 * Sets a new hue on the presenter's colour, which must be a CombinedColor or the cast throws. The
 * hue is stored, the RGB value is rebuilt from hue, saturation and value, the view redraws its hue
 * and opacity, and the presenter's c() is called last.
 */
package colorpicker;

import android.graphics.Color;

import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;

import app.widget.ColorSeekBar;

/**
 * A hue (0..360) was picked: the colour keeps its saturation, value and opacity.
 */
public final class HuePickedListener implements ColorSeekBar.OnPickedListener {
    public final ColorPickerView view;

    public HuePickedListener(ColorPickerView view) {
        this.view = view;
    }

    @Override
    public final void onPicked(float hue) {
        CombinedColor color = (CombinedColor) view.presenter.d;
        color.hue = hue;
        // HSVToColor returns an opaque colour, for example 0xFF00FF00 for hue 120, sat 1, val 1.
        // Opacity therefore lives only in its own field.
        color.setRGB(Color.HSVToColor(new float[]{color.hue, color.sat, color.val}));
        view.applyHueAndOpacity(color.hue, color.opacity);
        view.presenter.c();
    }
}
