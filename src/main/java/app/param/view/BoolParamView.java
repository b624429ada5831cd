/*
 * Shows an on/off parameter as a labelled check box. BoolCheckListener copies each change of the
 * box's state into the parameter.
 */
package app.param.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;

public final class BoolParamView extends ParamView {
    public CheckBox checkBox;
    public TextView nameView;

    @Override
    public final void refresh() {
        // A reset takes the parameter's visible flag as the default and applies it to both the
        // parameter and the box. The box change also reaches the listener, which stores the same
        // value again.
        this.param.setEnabled(this.param.visible);
        this.checkBox.setChecked(this.param.visible);
    }

    @Override
    public void setParam(OverlayParam param) {
        super.setParam(param);
        this.nameView.setText(this.param.label);
        // The box is set from isEnabled after the parameter is stored, so the listener's
        // write-back stores the value the parameter already holds.
        this.checkBox.setChecked(this.param.isEnabled());
    }

    public BoolParamView(Context context) {
        super(context);
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_param_bool, this, true);
        this.nameView = (TextView) layout.findViewById(R.id.text_name);
        this.checkBox = (CheckBox) layout.findViewById(R.id.check_bool);
        this.checkBox.setOnCheckedChangeListener(new BoolCheckListener(this));
    }
}
