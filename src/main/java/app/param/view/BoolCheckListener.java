/*
 * Writes each checked-state change of the owner's check box into the parameter's enabled flag,
 * whether the change came from a tap or from setChecked in code.
 */
package app.param.view;

import android.widget.CompoundButton;

public final class BoolCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BoolParamView owner;

    public BoolCheckListener(BoolParamView owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.param.setEnabled(isChecked);
    }
}
