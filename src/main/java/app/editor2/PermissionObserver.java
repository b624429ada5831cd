/*
 * Listener class with two roles. Its e method, for any kind, treats the target as a presenter and
 * refreshes the amplitude on a non-null Amplitude. Its b method handles permission results, with
 * kind choosing between an image-selection fragment and a sticker-pack fragment.
 */
package app.editor2;

import com.obrara.animatext.stickers_maker.data.model.animation.Amplitude;
import com.obrara.animatext.stickers_maker.ui.widget.edit_text.CustomEditText;
import app.imageselection.ImageSelectionFragment;
import logging.AppLogger;
import picker.PickerIntents;
import sticker.StickerPackFragment;

import java.util.Map;

public final class PermissionObserver implements androidx.lifecycle.s_2, CustomEditText.KeyImeChangeListener, androidx.activity.result.b_2 {
    public final Object target;
    public final int kind;

    public PermissionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void e(Object p) {
        final WebTextPresenter presenter = (WebTextPresenter) target;
        final Amplitude amplitude = (Amplitude) p;
        if (amplitude != null) {
            presenter.updateAmplitude();
        }
    }

    @Override
    public final void b(Object p) {
        switch (kind) {
            case 2: {
                final ImageSelectionFragment fragment = (ImageSelectionFragment) target;
                // A single permission result. The Boolean is unboxed, so it must be non-null, and
                // only a grant passes the intent from PickerIntents.create to imagePickerLauncher.
                final Boolean granted = (Boolean) p;
                if (granted) {
                    fragment.imagePickerLauncher.d(PickerIntents.create(fragment.a0()));
                }
                break;
            }

            default: {
                final StickerPackFragment fragment = (StickerPackFragment) target;
                // A map from permission name to grant result. The fragment proceeds only when both
                // read and write storage are true. Both keys must be present, because each value
                // is unboxed. A denial is only logged.
                final Map permissions = (Map) p;
                if ((Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE")
                        && (Boolean) permissions.get("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    fragment.onStoragePermissionGranted();
                } else {
                    final Object[] array = new Object[0];
                    AppLogger.logger.debug("External Storage Permission is denied", array);
                }
                break;
            }
        }
    }
}
