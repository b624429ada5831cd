/*
 * When the chooser dialog is cancelled, by the back key or a touch outside, the callback gets the
 * opening colour back, undoing any preview.
 */
package com.obrara.cutmyfacecroppingtool.color_chooser;

import android.content.DialogInterface;


public final class CancelListener implements DialogInterface.OnCancelListener {

    public final ColorPickerDialog owner;

    public CancelListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (owner.callback != null) {
            owner.callback.onColorChanged(owner.initialColor);
        }
    }
}
