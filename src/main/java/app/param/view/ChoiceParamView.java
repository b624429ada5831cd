/*
 * Shows a choice parameter as a titled radio group, with one generated button for each option. The
 * parameter's integer value is the index of the selected option, and each button's id is that
 * index plus 100. ChoiceCheckListener subtracts the offset again when the user picks a button.
 * refresh restores the default index in both the parameter and the group.
 */
package app.param.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.editor.overlay.OverlayParam;

import com.obrara.animatext.stickers_maker.R;

public final class ChoiceParamView extends ParamView {
    public static final String TAG = ChoiceParamView.class.getSimpleName();
    public RadioGroup choiceGroup;
    public TextView titleView;

    @Override
    public final void refresh() {
        Log.d(TAG, "setDefault()");
        // The value is written directly because the following check() is not a pressed change, so
        // the listener ignores it. For example, a default of 2 selects id 102.
        this.param.setIntValue(this.param.defaultIntValue);
        this.choiceGroup.check(this.param.defaultIntValue + 100);
    }

    @Override
    public void setParam(OverlayParam param) {
        super.setParam(param);
        this.titleView.setText(this.param.label);
        // Radio button ids are the option index offset by 100.
        for (int i = 0; i < this.param.options.length; i++) {
            // Buttons are built in the order of the stored parameter's options, so that order
            // fixes which index each button stands for.
            RadioButton b = new RadioButton(this.context);
            b.setText(param.options[i]);
            b.setId(i + 100);
            b.setTextAppearance(this.context, R.style.TextAppearance_AppCompat_Subhead);
            this.choiceGroup.addView(b);
        }
        // Selects the button for the current value; because the change is made in code, the
        // listener does not write it back.
        this.choiceGroup.check(this.param.getIntValue() + 100);
    }

    public ChoiceParamView(Context context) {
        super(context);
        View layout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(com.obrara.animatext.stickers_maker.R.layout.view_param_choice, this, true);
        this.titleView = (TextView) layout.findViewById(com.obrara.animatext.stickers_maker.R.id.text_name);
        this.choiceGroup = (RadioGroup) layout.findViewById(com.obrara.animatext.stickers_maker.R.id.group_choice);
        this.choiceGroup.setOnCheckedChangeListener(new ChoiceCheckListener(this));
    }
}
