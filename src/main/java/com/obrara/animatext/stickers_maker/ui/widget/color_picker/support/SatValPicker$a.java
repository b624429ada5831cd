package com.obrara.animatext.stickers_maker.ui.widget.color_picker.support;

import app.colorpicker.task.SatValBitmapTask;

/**
 * The picker's rendering request as SatValBitmapTask reads it back: the picker and the hue, alpha,
 * refresh flag, start time and pixel step the task was started with.
 */
public final class SatValPicker$a implements SatValBitmapTask.BitmapTaskCallback {
    public final SatValPicker this$0;
    public final float val$hue;
    public final int val$alpha;
    public final boolean val$refresh;
    public final long val$startTime;
    public final int val$skipCount;

    public SatValPicker$a(SatValPicker picker, float hue, int alpha, boolean refresh, long startTime, int skipCount) {
        this.this$0 = picker;
        this.val$hue = hue;
        this.val$alpha = alpha;
        this.val$refresh = refresh;
        this.val$startTime = startTime;
        this.val$skipCount = skipCount;
    }
}
