package animationsettings;

import removecolor.RemoveColorDialog;
import colors.ColorValue;

/**
 * Holds the color that the remove-color dialog callback refers to.
 */
public final class ColorSelectionListener implements RemoveColorDialog.RemoveColorListener {

    public final ColorValue color;
    /** The same callback, under the name the dialog's confirm button reads. */
    public final ColorValue owner;
    public ColorSelectionListener(ColorValue color) {
        this.color = color;
        this.owner = color;
    }
}
