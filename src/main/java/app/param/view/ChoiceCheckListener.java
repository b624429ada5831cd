/*
 * Turns the user's radio selection into the parameter's option index by removing the 100 offset
 * from the button id.
 */
package app.param.view;

import android.widget.RadioGroup;

public final class ChoiceCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ChoiceParamView owner;

    public ChoiceCheckListener(ChoiceParamView owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        // Only a pressed button counts, so check() calls made in code by ChoiceParamView do not
        // write back. For example, tapping the button with id 102 stores index 2.
        if (group.findViewById(checkId).isPressed()) {
            this.owner.param.setIntValue(checkId - 100);
        }
    }
}
