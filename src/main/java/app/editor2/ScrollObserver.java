/*
 * Listener with two behaviors chosen by kind. Kind 0 refreshes the presenter's colors on a
 * non-null SettingColor. Any other kind restores a sticker-pack fragment's scroll position.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import logging.AppLogger;
import sticker.StickerPackFragment;

public final class ScrollObserver implements androidx.lifecycle.s_2 {
    public final Object target;
    public final int kind;

    public ScrollObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void e(Object p) {
        switch (kind) {
            case 0: {
                final WebTextPresenter presenter = (WebTextPresenter) target;
                final SettingColor color = (SettingColor) p;
                if (color != null) {
                    presenter.updateColors();
                }
                break;
            }

            default: {
                final StickerPackFragment fragment = (StickerPackFragment) target;
                final Integer position = (Integer) p;
                final Object[] array = {position};
                AppLogger.logger.debug("scrollPosition update: %s", array);
                // Null and zero positions are ignored. A positive position is stored on the
                // fragment, and the fragment's scrollRunnable is posted 500 ms later on its
                // handler.
                if (position != null && position.intValue() > 0) {
                    fragment.scrollPosition = position;
                    fragment.handler.postDelayed(fragment.scrollRunnable, 500L);
                }
                break;
            }
        }
    }
}
