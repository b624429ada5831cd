/*
 * Shows an integer parameter as a labelled slider with a whole-number readout. The slider runs
 * from 0 to 100 and maps linearly from drawMode at 0 to group at 100, as computed by progressFor.
 * IntSeekListener applies the inverse mapping when the user drags the slider.
 */
package app.param.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.cutmyfacecroppingtool.edit_control.Slider;

public final class IntParamView extends ParamView {
    public Slider slider;
    public TextView nameView;
    public TextView valueView;

    @Override
    public final void refresh() {
        this.param.setFloatValue((float) this.param.defaultIntValue);
        this.slider.setProgress(progressFor(this.param.defaultIntValue));
        this.valueView.setText("" + this.param.defaultIntValue);
    }

    /**
     * The division is done in float and rounded. With drawMode 0 and group 20, a value of 9 gives
     * 9 / 20 * 100 = 45, and a value equal to drawMode gives 0.
     */
    public final int progressFor(int intValue) {
        return Math.round(((((float) intValue) - this.param.drawMode) / ((float) (this.param.group - this.param.drawMode))) * 100.0f);
    }

    @Override
    public void setParam(OverlayParam param) {
        super.setParam(param);
        this.nameView.setText(this.param.label);
        // Progress is set in code, so IntSeekListener ignores it and the parameter is not
        // rewritten.
        this.slider.setProgress(progressFor(this.param.getIntValue()));
        this.valueView.setText("" + this.param.getIntValue());
    }

    public IntParamView(Context context) {
        super(context);
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_param_int, this, true);
        this.nameView = (TextView) layout.findViewById(R.id.text_name);
        this.valueView = (TextView) layout.findViewById(R.id.text_val);
        this.slider = (Slider) layout.findViewById(R.id.seek_bar);
        this.slider.setMax(100);
        this.slider.setOnSeekBarChangeListener(new IntSeekListener(this));
    }
}
