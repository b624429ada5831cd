/*
 * On click, resets every parameter view the edit control holds by calling refresh on each one. A
 * missing array and any null entries are skipped.
 */
package app.param.view;

import android.view.View;

import com.obrara.cutmyfacecroppingtool.edit_control.EditControlView;

public final class EditControlClickListener implements View.OnClickListener {
    public final EditControlView editControl;

    public EditControlClickListener(EditControlView editControl) {
        this.editControl = editControl;
    }

    @Override
    public final void onClick(View v) {
        if (this.editControl.paramViews != null) {
            // Each view's refresh restores its own parameter's default, so one click resets the
            // whole set.
            for (int i = 0; i < this.editControl.paramViews.length; i++) {
                if (this.editControl.paramViews[i] != null) {
                    this.editControl.paramViews[i].refresh();
                }
            }
        }
    }
}
