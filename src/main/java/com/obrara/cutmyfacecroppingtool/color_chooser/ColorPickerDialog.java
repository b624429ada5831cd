package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.obrara.animatext.stickers_maker.R;

import androidx.appcompat.app.AlertDialog;


@SuppressWarnings("unused")
public final class ColorPickerDialog {

    public interface ColorPickerCallback {
        /** The positive button chose this colour. */
        void onColorPicked(int color);

        /** A colour shown while picking, or the opening colour put back on revert or cancel. */
        default void onColorChanged(int color) {
        }
    }

    public Context context;

    public AlertDialog dialog = null;
    /**
     * Told about the previewed and the chosen colour.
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
                    callback.onColorChanged(selectedColor);
                }

            } else if (colorPicker == toneView) {
                // if the color originated from the tone panel, then
                // mark the selected color as updated.
                selectedColor = newColor;
                colorView.setColor(selectedColor);

                // temporarily change the color, notify the listener.
                if (callback != null) {
                    callback.onColorChanged(selectedColor);
                }

            }
        }
    };

    // receives the color changes of the hue and tone views.
    interface ColorSelectionListener extends ColorView.ColorChangeListener {
        void onColorChanged(ColorView colorPicker, int newColor);
    }


    /**
     * Opens the chooser (view_color_chooser) at the bottom of the screen with initial as the
     * starting colour; the buttons report to callback.
     */
    public final void show(int initial, ColorPickerCallback callback) {
        dismiss();
        this.initialColor = initial;
        this.selectedColor = initial;
        this.callback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.view_color_chooser, null);
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        positiveButton = (Button) view.findViewById(R.id.but_confirm);
        negativeButton = (Button) view.findViewById(R.id.but_revert);
        colorView = (ColorView) view.findViewById(R.id.view_color);
        hueView = (HueView) view.findViewById(R.id.view_hue);
        toneView = (ToneView) view.findViewById(R.id.view_tone);
        colorView.setColor(selectedColor);
        hueView.setColor(selectedColor);
        hueView.setListener(colorListener);
        toneView.setColor(selectedColor);
        toneView.setListener(colorListener);
        positiveButton.setOnClickListener(new PositiveClickListener(this));
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public final void dismiss() {
        // Clears the reference so a second call does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
