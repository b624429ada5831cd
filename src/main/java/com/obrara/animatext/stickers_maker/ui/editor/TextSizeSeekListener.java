/*
 * Turns moves of the vertical text-height seek bar into a fixed text size on the editor's view
 * model. On each change while the bar is visible, it converts the progress to a size and passes
 * the raw progress to setEditorSize. It then turns responsive sizing off, marks the sticker
 * modified, and writes the size to both the observable size field and the configuration.
 * EditorActivity detaches it around its own progress changes.
 */
package com.obrara.animatext.stickers_maker.ui.editor;

import android.view.View;
import android.widget.SeekBar;

import com.obrara.animatext.stickers_maker.ui.widget.vertical_seekbar.VerticalSeekBar;

import app.editor2.TextEditViewModel;
import logging.AppLogger;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final EditorActivity activity;

    public TextSizeSeekListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
        // Progress events while the bar is not visible are dropped, so setting its progress while
        // hidden changes nothing.
        if (activity.binding.textHeightSeekBar.getVisibility() != View.VISIBLE) return;

        // Dividing by unitScale gives a double that the cast truncates, and 18 is added as the
        // smallest size: a quotient of 30.7 gives 30 + 18 = 48.
        int textSize = (int) (progress / VerticalSeekBar.unitScale) + 18;

        AppLogger.Logger logger = AppLogger.logger;
        logger.log("textHeightSeekBar onProgressChanged %s", textSize);
        activity.setEditorSize(progress, false);
        TextEditViewModel model = activity.viewModel;
        logger.log("updateTextSize: %s", textSize);
        model.modified = true;
        // Both the observable size and configuration.text.size receive the same value, so the
        // configuration that gets saved matches the preview.
        model.updateTextResponsive(false);
        model.size.j(textSize);
        model.configuration.text.size = textSize;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
