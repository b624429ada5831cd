package picker;

import java.util.List;

import colors.PickerColor;

/**
 * The colour picker view as its presenter drives it: the picked colour as a "#rrggbb" hex string,
 * and the row of recently used colours, which only pickers that show such a row display.
 */
public interface ColorPickerContract {
    void setColor(String hexColor);

    default void setLastColors(List<PickerColor> colors) {
    }
}
