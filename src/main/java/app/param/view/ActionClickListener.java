/*
 * Resets the parameter of the owning ActionParamView on each button click, so the owner's setParam
 * must have run before any click.
 */
package app.param.view;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionParamView owner;

    public ActionClickListener(ActionParamView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.param.reset();
    }
}
