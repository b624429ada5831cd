/*
 * Feeds seek bar movements into a segment-tool threshold option as a float; the start and stop
 * tracking callbacks do nothing.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.obrara.cutmyfacecroppingtool.editview.SegmentTool;

public final class CropSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SegmentTool.ThresholdOption editor;

    public CropSeekBarListener(SegmentTool.ThresholdOption editor) {
        this.editor = editor;
    }

    /**
     * For example, min 0.2, max 1.0 and progress 50 give 0.2 + 0.8 × 0.5 = 0.6. fromUser is not
     * checked, so changes made in code apply too.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // map the 0..100 progress onto the option's min..max range
        editor.setFloatValue(editor.minValue + (editor.maxValue - editor.minValue) * (progress / 100.0f));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
