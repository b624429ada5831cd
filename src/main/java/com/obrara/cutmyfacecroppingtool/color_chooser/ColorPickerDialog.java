package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import paramview.ColorParamView.ColorPickedListener;

@SuppressWarnings("unused")
public final class ColorPickerDialog {

    public interface ColorPickerCallback {
    }

    public Context context;

    public AlertDialog dialog = null;
    /**
     * When set, it must be a ColorPickedListener, because every use casts it.
     */
    public ColorPickerCallback callback = null;


    public ToneView toneView;
    public HueView hueView;
    public ColorView colorView;
    public Button positiveButton;
    public Button negativeButton;

    /**
     * initialColor is restored by the negative button and on cancel. selectedColor is applied only
     * by the positive button.
     */
    public int initialColor;
    public int selectedColor;

    public ColorPickerDialog(Context context) {
        this.context = context;
    }


    /**
     * Receives touches from both panels. The hue view's color is not final; the tone view's is.
     */
    public ColorSelectionListener colorListener = new ColorSelectionListener() {

        @Override
        public final void onColorChanged(ColorView colorPicker, int newColor) {
            // Hue changes go through the tone view so the current saturation and darkness are
            // kept. While picking, only the parameter is updated; the preview and the change
            // notice wait for the positive button.
            if (colorPicker == hueView) {
                // if the color change was from the hue view, then update the
                // tone view with the new hue and take its resulting color.
                toneView.setHue(newColor);
                selectedColor = toneView.getColor();
                colorView.setColor(selectedColor);

                // temporarily change the color, notify the listener.
                if (callback != null) {
                    ((ColorPickedListener) callback).paramView.holder.colorParam.setColor(selectedColor);
                }

            } else if (colorPicker == toneView) {
                // if the color originated from the tone panel, then
                // mark the selected color as updated.
                selectedColor = newColor;
                colorView.setColor(selectedColor);

                // temporarily change the color, notify the listener.
                if (callback != null) {
                    ((ColorPickedListener) callback).paramView.holder.colorParam.setColor(selectedColor);
                }

            }
        }
    };

    // receives the color changes of the hue and tone views.
    interface ColorSelectionListener extends ColorView.ColorChangeListener {
        void onColorChanged(ColorView colorPicker, int newColor);
    }


    public final void dismiss() {
        // Clears the reference so a second call does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
