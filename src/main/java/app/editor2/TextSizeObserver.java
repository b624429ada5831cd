/*
 * Waits for the first non-zero text size from the view model, then sizes the editor with it and
 * the current responsive flag, and detaches itself.
 */
package app.editor2;

import androidx.lifecycle.Observer;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import logging.AppLogger;

public final class TextSizeObserver implements Observer<Integer> {
    public final EditorActivity editor;

    public TextSizeObserver(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public final void onChanged(Integer textSize) {
        // Null and zero values are skipped, so the observer stays attached until a real size
        // arrives.
        if (textSize != null && textSize != 0) {
            boolean isResponsive = editor.viewModel.responsive.d();
            AppLogger.logger.info("textSize %s isResponsive: %s", textSize, isResponsive);
            editor.setEditorSize(textSize, isResponsive);
            // Only the first non-zero size is needed
            editor.viewModel.size.i(this);
        }
    }
}
