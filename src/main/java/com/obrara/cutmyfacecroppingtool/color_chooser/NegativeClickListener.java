/*
 * The revert button sends the opening colour back through the callback, then closes the dialog.
 */
package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.view.View;


public final class NegativeClickListener implements View.OnClickListener {

    public final ColorPickerDialog owner;

    public NegativeClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onColorChanged(owner.initialColor);
        }
        // Closing happens even without a callback, and it clears the dialog field.
        owner.dismiss();
    }
}
