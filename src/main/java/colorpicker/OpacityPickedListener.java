/*
 * Stores a picked opacity on the presenter's CombinedColor, redraws the view's hue and opacity,
 * and calls the presenter's c(). The RGB value is left untouched.
 */
package colorpicker;

import com.obrara.animatext.stickers_maker.data.model.color.CombinedColor;
import com.obrara.animatext.stickers_maker.ui.widget.color_picker.ColorPickerView;

import app.widget.ColorSeekBar;

/**
 * An opacity (0..255) was picked for the current colour.
 */
public final class OpacityPickedListener implements ColorSeekBar.OnPickedListener {
    public final ColorPickerView view;

    public OpacityPickedListener(ColorPickerView view) {
        this.view = view;
    }

    @Override
    public final void onPicked(float opacity) {
        CombinedColor color = (CombinedColor) view.presenter.d;
        // Math.round turns the bar's float into the nearest int, so 127.5f becomes 128.
        color.opacity = Math.round(opacity);
        view.applyHueAndOpacity(color.hue, color.opacity);
        view.presenter.c();
    }
}
