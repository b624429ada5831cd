/*
 * Converts the user's drags on the float slider back into the parameter value and updates the
 * readout.
 */
package app.param.view;

import android.widget.SeekBar;

import app.editor.overlay.OverlayParam;

public final class FloatSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FloatParamView owner;

    public FloatSeekListener(FloatParamView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled, so setProgress calls from FloatParamView do not write back.
        if (fromUser) {
            // Progress 0 gives maxValue and progress 100 gives minValue. With min 0, max 10 and
            // progress 30, value is -3 and f is 7, which matches FloatParamView's mapping.
            float value = (this.owner.param.minValue - this.owner.param.maxValue) * (((float) progress) / 100.0f);
            OverlayParam param = this.owner.param;
            float f = param.maxValue + value;
            param.setFloatValue(f);
            this.owner.valueView.setText(String.format("%.1f", new Object[]{Float.valueOf(f)}));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
