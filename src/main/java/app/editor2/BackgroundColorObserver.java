/*
 * Forwards background color values to the presenter. A non-null SettingColor triggers
 * updateBackgroundColor, which reads the color from the view model itself rather than from the
 * value passed in. A null value is ignored.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;

public final class BackgroundColorObserver implements androidx.lifecycle.s_2 {
    public final WebTextPresenter presenter;

    public BackgroundColorObserver(final WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void e(final Object parm1) {
        final SettingColor color = (SettingColor) parm1;
        if (color != null) {
            this.presenter.updateBackgroundColor();
        }
    }
}
