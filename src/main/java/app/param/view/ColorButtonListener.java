/*
 * Opens a color picker dialog for the owning ColorParamView, starting from the parameter's current
 * color. The listener fills the view's shared ColorPickerDialog directly. It sets the initial and
 * selected color and a callback, inflates a fresh chooser layout and builds an AlertDialog around
 * it. It then looks up the confirm and revert buttons and the color, hue and tone views, wires
 * their listeners and shows the dialog. A picked color is written to the parameter and painted on
 * the owner's button, then the dialog is dismissed.
 */
package app.param.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.color_chooser.CancelListener;
import com.obrara.cutmyfacecroppingtool.color_chooser.ColorPickerDialog;
import com.obrara.cutmyfacecroppingtool.color_chooser.ColorView;
import com.obrara.cutmyfacecroppingtool.color_chooser.HueView;
import com.obrara.cutmyfacecroppingtool.color_chooser.NegativeClickListener;
import com.obrara.cutmyfacecroppingtool.color_chooser.PositiveClickListener;
import com.obrara.cutmyfacecroppingtool.color_chooser.ToneView;

public final class ColorButtonListener implements View.OnClickListener {
    public final ColorParamView owner;

    @Override
    public final void onClick(View v) {
        // The chooser is dismissed before its fields are replaced with a newly built dialog.
        this.owner.colorChooser.dismiss();
        ColorPickerDialog cp = this.owner.colorChooser;
        int currentColor = this.owner.param.getIntValue();
        ColorPickerDialog.ColorPickerCallback callback = new ColorPickerDialog.ColorPickerCallback() {
            // Runs when the picker reports a color; the parameter is updated first, so the
            // parameter and the button show the same value.
            public void onColorPicked(int color) {
                ColorButtonListener.this.owner.param.setIntValue(color);
                ColorButtonListener.this.owner.colorButton.setBackgroundColor(color);
                ColorButtonListener.this.owner.colorChooser.dismiss();
            }
        };
        cp.initialColor = currentColor;
        // Both colors start at the parameter's value, so the preview and the hue and tone views
        // open on it.
        cp.selectedColor = currentColor;
        cp.callback = callback;
        // Inflated with no parent because the dialog builder supplies the container.
        @SuppressLint({"InflateParams"}) View v2 = LayoutInflater.from(cp.context).inflate(R.layout.view_color_chooser, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cp.context);
        builder.setView(v2);
        builder.setCancelable(true);
        cp.dialog = builder.create();
        cp.positiveButton = (Button) v2.findViewById(R.id.but_confirm);
        cp.negativeButton = (Button) v2.findViewById(R.id.but_revert);
        cp.colorView = (ColorView) v2.findViewById(R.id.view_color);
        cp.hueView = (HueView) v2.findViewById(R.id.view_hue);
        cp.toneView = (ToneView) v2.findViewById(R.id.view_tone);
        cp.colorView.setColor(cp.selectedColor);
        cp.hueView.setColor(cp.selectedColor);
        // The hue and tone views share the chooser's colorListener, so a change in either reaches
        // the same handler.
        cp.hueView.setListener(cp.colorListener);
        cp.toneView.setColor(cp.selectedColor);
        cp.toneView.setListener(cp.colorListener);
        cp.positiveButton.setOnClickListener(new PositiveClickListener(cp));
        cp.negativeButton.setOnClickListener(new NegativeClickListener(cp));
        cp.dialog.setOnCancelListener(new CancelListener(cp));
        cp.dialog.setCanceledOnTouchOutside(true);
        // Window attributes are changed after show(), once the dialog has a window; a dim amount
        // of 0 leaves the screen behind undimmed.
        cp.dialog.show();
        cp.dialog.getWindow().getAttributes().dimAmount = 0.0f;
        cp.dialog.getWindow().setAttributes(cp.dialog.getWindow().getAttributes());
        cp.dialog.getWindow().setGravity(81);
    }

    public ColorButtonListener(ColorParamView owner) {
        this.owner = owner;
    }
}
