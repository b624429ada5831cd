/*
 * Turns user drags on the border seek bar into a value on the handler's feather parameter, mapping
 * 0–100 linearly onto that parameter's own minimum and maximum.
 */
package com.obrara.wasticker.face_stickers.ui.widget.editor.border_tool;

import android.widget.SeekBar;

import app.editor.listeners.BorderToolHandler;

import app.editor.overlay.BorderOverlay;

public final class BorderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorBorderTool tool;

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditorBorderTool.BorderToolListener listener = tool.listener;
        // Programmatic changes such as EditorBorderTool.setSeekBarProgress arrive with fromUser
        // false and are ignored, so they never write the parameter.
        if (listener == null || !fromUser)
            return;

        // The tool's listener must be a BorderToolHandler, or this cast throws.
        BorderOverlay.BorderWidthParam widthParam = ((BorderToolHandler) listener).featherSettings;
        if (widthParam != null) {
            float minAmount = widthParam.minValue;
            float maxAmount = widthParam.maxValue;
            // Map the 0..100 progress linearly onto the parameter's range
            float amount = ((maxAmount - minAmount) * (((float) progress) / 100f)) + minAmount;
            // With min 2 and max 10, progress 25 gives 2 + 8 × 0.25 = 4.
            widthParam.setFloatValue(amount);
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}

    public BorderSeekBarListener(EditorBorderTool tool) {
        this.tool = tool;
    }

}
