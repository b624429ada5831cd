/*
 * Observer whose kind, fixed at construction, selects the target type and the reaction. Kind 1
 * debounces speed changes for the editor presenter. Any other kind treats the target as an editor
 * activity and applies a changed outline color.
 */
package eventstore;

import android.graphics.Color;

import app.editor2.BaseEditorActivity;
import app.editor2.WebTextPresenter;
import com.obrara.animatext.stickers_maker.data.model.animation.Speed;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;
import logging.AppLogger;

import java.util.Objects;

public final class SwitchObserver implements androidx.lifecycle.Observer {
    public final Object target;
    public final int kind;

    @Override public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                WebTextPresenter presenter = (WebTextPresenter) this.target;
                Speed speed = (Speed) obj;
                Objects.requireNonNull(presenter);
                // Removing the pending updater before reposting it with a 500 ms delay means a
                // burst of speed changes runs speedUpdater only once, 500 ms after the last
                // change; a null speed is ignored.
                if (speed != null) {
                    presenter.handler.removeCallbacks(presenter.speedUpdater);
                    presenter.handler.postDelayed(presenter.speedUpdater, 500);
                    return;
                }
                return;
            default:
                BaseEditorActivity editor = (EditorActivity) this.target;
                SettingColor settingColor = (SettingColor) obj;
                int defaultFlag = EditorActivity.defaultFlag;
                Objects.requireNonNull(editor);
                AppLogger.logger.debug("outlineColor %s", String.valueOf(settingColor.hex));
                // Empty colors are skipped. Otherwise the hex string goes through
                // Color.parseColor, which throws IllegalArgumentException for an unparseable
                // value, and the parsed color is applied with target 3.
                if (settingColor.isNotEmpty()) {
                    editor.updateColor(Color.parseColor(settingColor.hex), 3);
                    return;
                }
                return;
        }
    }

    public SwitchObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
