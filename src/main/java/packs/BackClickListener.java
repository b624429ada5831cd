package packs;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorFaceCropBottomNav;

/**
 * Click listener whose kind selects the screen it serves. Kind 3: the autodetect button of the
 * face crop bar.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                EditorFaceCropBottomNav nav = (EditorFaceCropBottomNav) target;
                nav.selectAutodetect();
                if (nav.listener != null) {
                    nav.listener.onCropModeSelected(view.getId());
                }
            }
        }
    }
}
