package packs;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorFaceCropBottomNav;

import drarevio.DrareVioFragment;

/**
 * Click listener whose kind selects the screen it serves. Kind 1: the save button of the pack
 * edit screen; kind 3: the shaping button of the face crop bar.
 */
public final class CreatePackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CreatePackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // The save button of the pack edit screen.
                ((DrareVioFragment) target).savePack();
                return;
            }
            default: {
                EditorFaceCropBottomNav nav = (EditorFaceCropBottomNav) target;
                nav.selectShaping();
                if (nav.listener != null) {
                    nav.listener.onCropModeSelected(view.getId());
                }
            }
        }
    }
}
