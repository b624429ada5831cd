/*
 * Converts the user's drags on the integer slider back into the parameter value, rounded to the
 * nearest whole number, and updates the readout.
 */
package app.param.view;

import android.widget.SeekBar;

public final class IntSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final IntParamView owner;

    public IntSeekListener(IntParamView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The inverse of progressFor: with drawMode 0, group 20 and progress 45, 0 + 0.45 * 20
            // gives 9.
            int newValue = Math.round(this.owner.param.drawMode + (((float) progress) / 100.0f) * ((float) (this.owner.param.group - this.owner.param.drawMode)));
            this.owner.param.setIntValue(newValue);
            this.owner.valueView.setText("" + newValue);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
