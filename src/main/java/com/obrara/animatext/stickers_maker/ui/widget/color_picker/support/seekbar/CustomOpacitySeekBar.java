/*
 * Opacity slider on ColorSeekBar with a 0..1275 seek range, five steps per alpha unit. Picked
 * values are divided back to 0..255 before being passed on. setProgress takes alpha and multiplies
 * it up. The track drawable can be tinted with the current colour.
 */
package com.obrara.animatext.stickers_maker.ui.widget.color_picker.support.seekbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.obrara.animatext.stickers_maker.R;

import app.widget.ColorSeekBar;

public class CustomOpacitySeekBar extends ColorSeekBar {
    public CustomOpacitySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        progressBarBackground.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_opacity_selector));
    }

    @Override
    public final void notifyPicked(float progress) {
        // Progress 1275 becomes alpha 255, and 640 becomes 128.
        super.notifyPicked(progress / 5);
    }

    @Override
    public int getMaxValue() {
        return 255 * 5;
    }

    public void setProgress(final float progress) {
        progressBarBackground.post(new Runnable() {
            @Override
            public final void run() {
                // Alpha 255 maps to seek value 1275. The update is posted to the track view
                // instead of running at once.
                updateThumb(getPositionForValue(progress * 5), false);
            }
        });
    }

    public void setProgressBarBackground(int color) {
        // SRC_ATOP paints the colour only where the drawable already has pixels, so the drawable
        // keeps its shape and transparency.
        progressBarBackground.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
