package animationsettings;

import removecolor.RemoveColorDialog;
import colors.ColorValue;

/**
 * Holds the color that the remove-color dialog callback refers to.
 */
public final class ColorSelectionListener implements RemoveColorDialog.RemoveColorListener {

    public final ColorValue color;
    public ColorSelectionListener(ColorValue color) {
        this.color = color;
    }
}
