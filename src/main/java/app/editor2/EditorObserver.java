/*
 * Listener whose kind decides how its target is treated. Kind 0 treats the target as a
 * WebTextPresenter and refreshes the dash setting on any non-null Dash. Every other kind treats
 * the target as an EditorActivity and reacts to a sticker-save result.
 */
package app.editor2;

import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.model.animation.Dash;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

public final class EditorObserver implements androidx.lifecycle.s_2 {
    public final int kind;

    public final Object target;

    public EditorObserver(final Object target , final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void e(final Object p) {
        switch (this.kind) {
            case 0: {
                final WebTextPresenter presenter = (WebTextPresenter) this.target;
                final Dash dash = (Dash) p;
                if (dash != null) {
                    presenter.updateDash();
                }
                break;
            }

            default: {
                final EditorActivity activity = (EditorActivity) this.target;
                // A null result is ignored. True finishes through onStickerSaved, while false
                // shows a failure toast and then passes null to stickerSaved's j.
                final Boolean saved = (Boolean) p;
                if (saved != null) {
                    if (saved) {
                        activity.onStickerSaved();
                    } else {
                        Toast.makeText(activity , activity.getString(R.string.failed_to_save_sticker) , Toast.LENGTH_SHORT).show();
                        activity.viewModel.stickerSaved.j(null);
                    }
                }
                break;
            }
        }
    }
}
