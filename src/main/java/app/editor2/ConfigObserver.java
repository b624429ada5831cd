/*
 * Forwards animation config values to the presenter. A non-null AnimationConfig makes it resend
 * every animation setting that holds a value, through updateConfig. A null value is ignored.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;

public final class ConfigObserver implements androidx.lifecycle.s_2 {
    public final WebTextPresenter presenter;

    public ConfigObserver(final WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void e(final Object parm1) {
        final AnimationConfig config = (AnimationConfig) parm1;
        if (config != null) {
            this.presenter.updateConfig();
        }
    }
}
