package colorpicker;

import android.view.View;

/**
 * Swallows clicks on the picker area so they do not reach views behind it.
 */
public final class PickerClickListener implements View.OnClickListener {
    public static final PickerClickListener INSTANCE = new PickerClickListener();

    @Override
    public final void onClick(View view) {
    }
}
