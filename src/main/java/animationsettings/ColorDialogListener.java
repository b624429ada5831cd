/*
 * Holds the animation colour being edited and its ColorValue, so the colour picker opened from
 * AnimationSettingsFragment receives both through its ColorSelectionListener.
 */
package animationsettings;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;

import dialogs2.ColorPickerFragment;
import colors.ColorValue;

public final class ColorDialogListener implements ColorPickerFragment.ColorSelectionListener {

    public final AnimationColor color;
    public final ColorValue colorState;
    public ColorDialogListener(AnimationColor color, ColorValue colorState) {
        this.color = color;
        this.colorState = colorState;
    }

}
