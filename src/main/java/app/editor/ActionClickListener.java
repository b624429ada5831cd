/*
 * Routes a click to one of three screens, chosen by actionId: 0 shares the sticker shown in
 * EditStickerDialog, 1 opens a reset confirmation for AnimationSettingsFragment, and any other
 * value starts sticker creation from StickerPackFragment. The target is cast to the type its
 * branch expects, so pairing an id with the wrong fragment throws ClassCastException.
 */
package app.editor;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import animationsettings.AnimationSettingsFragment;
import animationsettings.SettingsDialogListener;

import com.obrara.animatext.stickers_maker.R;

import dialog.ResetDialogFragment;
import sticker.StickerPackFragment;
import sticker.StickerPackViewModel;

public final class ActionClickListener implements View.OnClickListener {

    public final Fragment target;
    public final int actionId;

    public ActionClickListener(Fragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (actionId) {
            case 0: {
                // Boolean.TRUE.equals treats a null error value like false, so sharing goes ahead
                // until an error is actually flagged.
                if (Boolean.TRUE.equals(((EditStickerDialog) target).viewModel.errorLiveData.d())) {
                    Toast.makeText(((EditStickerDialog) target).b0(), ((EditStickerDialog) target).w(R.string.can_not_perform_action), Toast.LENGTH_SHORT).show();
                } else {
                    // API 30 and newer call shareAsGif directly and skip the launcher call below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ((EditStickerDialog) target).shareAsGif();
                    } else {
                        // Older versions ask for the storage permission first
                        ((EditStickerDialog) target).activityLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                return;
            }
            case 1: {
                AnimationSettingsFragment fragment = ((AnimationSettingsFragment) target);
                int i1 = AnimationSettingsFragment.INITIAL_STATE;
                ResetDialogFragment dialog = new ResetDialogFragment();
                // The listener is given the settings fragment and is attached before the dialog is
                // shown, so the dialog has it from the start.
                dialog.listener = new SettingsDialogListener(fragment);
                dialog.o0(fragment.m(), "resetDialogFragment");
                return;
            }
            default: {
                StickerPackFragment fragment = ((StickerPackFragment) target);
                int i = StickerPackFragment.INITIAL_INDEX;
                // pendingAction is a static field, so the CREATE mark is set before openEditor and
                // stays for whatever reads it later.
                StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.CREATE;
                fragment.openEditor();
            }
        }
    }
}
