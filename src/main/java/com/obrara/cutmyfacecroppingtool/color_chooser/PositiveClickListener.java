package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.view.View;

import paramview.ColorParamView.ColorPickedListener;

public final class PositiveClickListener implements View.OnClickListener {

    public final ColorPickerDialog owner;

    public PositiveClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The callback must be a ColorPickedListener. The color is written to the parameter, shown
        // in the preview and then reported. The dialog closes even without a callback.
        if (owner.callback != null) {
            int color = owner.selectedColor;
            ColorPickedListener listener = (ColorPickedListener) owner.callback;
            // apply the chosen color, show it and report the change
            listener.paramView.holder.colorParam.setColor(color);
            listener.paramView.holder.colorPreview.setBackgroundColor(color);
            listener.paramView.holder.changeListener.onChanged();
        }
        owner.dismiss();
    }
}
