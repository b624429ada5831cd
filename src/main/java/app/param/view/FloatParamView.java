/*
 * Shows a float parameter as a labelled slider with a text readout to one decimal place. The
 * slider runs from 0 to 100 and maps linearly from maxValue at 0 to minValue at 100.
 * FloatSeekListener applies the inverse mapping when the user drags the slider.
 */
package app.param.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.edit_control.Slider;

public final class FloatParamView extends ParamView {
    public Slider slider;
    public TextView nameView;
    public TextView valueView;

    @Override
    public final void refresh() {
        this.param.setFloatValue(this.param.defaultFloatValue);
        // Uses the same mapping as setParam: with min 0, max 10 and default 7, (7 - 10) / (0 - 10)
        // * 100 gives progress 30.
        this.slider.setProgress(Math.round(((this.param.defaultFloatValue - this.param.maxValue) / (this.param.minValue - this.param.maxValue)) * 100.0f));
        this.valueView.setText(String.format("%.1f", new Object[]{Float.valueOf(this.param.defaultFloatValue)}));
    }

    @Override
    public void setParam(OverlayParam param) {
        super.setParam(param);
        this.nameView.setText(this.param.label);
        // This setProgress call does not come from the user, so FloatSeekListener does not write
        // the value back.
        this.slider.setProgress(Math.round(((this.param.getFloatValue() - this.param.maxValue) / (this.param.minValue - this.param.maxValue)) * 100.0f));
        this.valueView.setText(String.format("%.1f", new Object[]{Float.valueOf(this.param.getFloatValue())}));
    }

    public FloatParamView(Context context) {
        super(context);
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_param_float, this, true);
        this.nameView = (TextView) layout.findViewById(R.id.text_name);
        this.valueView = (TextView) layout.findViewById(R.id.text_val);
        this.slider = (Slider) layout.findViewById(R.id.seek_bar);
        // A maximum of 100 fixes the progress scale that both mapping formulas and
        // FloatSeekListener assume.
        this.slider.setMax(100);
        this.slider.setOnSeekBarChangeListener(new FloatSeekListener(this));
    }
}
