/*
 * Turns conversion progress fractions into whole percentages for StickerGifCreator.
 */
package app.editor2;

import callbacks.ExportProgressListener;
import logging.AppLogger;

public final class ConversionProgressListener implements ExportProgressListener {
    public final StickerGifCreator owner;

    public ConversionProgressListener(final StickerGifCreator owner) {
        this.owner = owner;
    }

    /**
     * The fraction is scaled by 100 and truncated, not rounded: 0.456 becomes 45 and 1.0 becomes
     * 100. Both the raw and the scaled value are logged before updateProgress is called.
     */
    @Override
    public final void onProgress(final float n) {
        final StickerGifCreator stickerGifCreator = this.owner;
        final int relative = (int)(100.0f * n);
        final String s = "BmpToWebp convert progress: " + n + " relative: " + relative;
        final Object[] array = new Object[0];
        AppLogger.logger.debug(s , array);
        stickerGifCreator.updateProgress(relative);
    }
}
