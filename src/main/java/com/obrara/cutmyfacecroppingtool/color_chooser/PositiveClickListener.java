package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.view.View;


public final class PositiveClickListener implements View.OnClickListener {

    public final ColorPickerDialog owner;

    public PositiveClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes even without a callback.
        if (owner.callback != null) {
            int color = owner.selectedColor;
            // the callback applies the chosen color, shows it and reports the change
            owner.callback.onColorPicked(color);
        }
        owner.dismiss();
    }
}
