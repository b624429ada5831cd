/*
 * Provides an opacity seek bar with a range of 0–1275, which is divided by five to give 0–255 to
 * the base class, and a drawable track background that can be tinted to the current color.
 */
package com.obrara.wasticker.face_stickers.ui.widget.color_picker.support.seekbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obrara.animatext.stickers_maker.R;

import seekbar.BaseSeekBar;

public class CustomOpacitySeekBar extends BaseSeekBar {
    public CustomOpacitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getMaxValue() {
        return 1275;
    }

    public void setProgress(float progress) {
        track.post(new Runnable() {
            @Override 
            public final void run() {
                moveThumb(toPosition(progress * 5.0f), false);
            }
        });
    }

    @Override
    public final void initBackground() {
        super.initBackground();
        track.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_opacity_selector));
    }

    @Override
    public final void setProgressScaled(float progress) {
        // 1275 / 5 = 255, so progress 640 reaches the base class as 128.
        super.setProgressScaled(progress/5);
    }

    public void setProgressBarBackground(int color) {
        // SRC_ATOP paints the color only over the background's existing pixels, keeping the
        // drawable's own transparency.
        track.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
