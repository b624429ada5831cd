/*
 * Shows a color parameter as a labelled button painted in the current color. Tapping the button
 * opens the shared color chooser through ColorButtonListener. refresh restores the default color
 * in both the parameter and the button.
 */
package app.param.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.color_chooser.ColorPickerDialog;

public final class ColorParamView extends ParamView {
    public Button colorButton;
    /**
     * One chooser per view: it is created in the constructor, then reused and rebuilt on every
     * button click.
     */
    public ColorPickerDialog colorChooser = null;
    public TextView nameView;

    @Override
    public final void refresh() {
        this.param.setIntValue(this.param.defaultIntValue);
        // The button is painted with the same default integer that was stored, used as a color
        // value.
        this.colorButton.setBackgroundColor(this.param.defaultIntValue);
    }

    @Override
    public void setParam(OverlayParam param) {
        super.setParam(param);
        this.nameView.setText(this.param.label);
        // Paints the button from the stored parameter's current color; no listener fires here, so
        // the parameter is not written.
        this.colorButton.setBackgroundColor(this.param.getIntValue());
    }

    public ColorParamView(Context context) {
        super(context);
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_param_color, this, true);
        this.nameView = (TextView) layout.findViewById(R.id.text_name);
        this.colorButton = (Button) layout.findViewById(R.id.but_color);
        this.colorChooser = new ColorPickerDialog(context);
        this.colorButton.setOnClickListener(new ColorButtonListener(this));
    }
}
