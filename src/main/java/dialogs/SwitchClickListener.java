/*
 * Counterpart to PackClickListener for the other button on the same four screens, using the same
 * kind numbers. Kind 0 dismisses the delete-pack dialog and 1 triggers back on the shop's
 * activity. Kind 2 dismisses the exit dialog, and any other kind selects the second crop option.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;

import java.util.Objects;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav.CropNavListener;
import exit.ExitDialogFragment;
import shop.ShopFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (kind) {
            case 0:
                dismissDeleteDialog((DeletePackFragment) target, p0);
                return;
            case 1:
                goBack((ShopFragment) target, p0);
                return;
            case 2:
                dismissExitDialog((ExitDialogFragment) target, p0);
                return;
            // Every kind other than 0, 1 and 2 ends up here.
            default:
                selectSecondOption((EditorCropBottomNav) target, p0);
        }
    }

    /**
     * Closes the delete dialog without deleting anything; throws if the fragment has no dialog.
     */
    private final void dismissDeleteDialog(DeletePackFragment fragment, View view) {
        int i = DeletePackFragment.INITIAL_ARG;
        Dialog dialog = fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    /**
     * Hands off to the activity's own back handling.
     */
    private final void goBack(ShopFragment fragment, View view) {
        int i = ShopFragment.INITIAL_STATE;
        fragment.requireActivity().onBackPressed();
    }

    /**
     * Closes the exit dialog and leaves the activity running; throws if the fragment has no
     * dialog.
     */
    private final void dismissExitDialog(ExitDialogFragment fragment, View view) {
        int i = ExitDialogFragment.INITIAL_ARG;
        Dialog dialog = fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    /**
     * Mirrors selectFirstOption, but marks the second option as selected before reporting the
     * clicked view's ID to the CropNavListener.
     */
    private final void selectSecondOption(EditorCropBottomNav bottomNav, View view) {
        int i = EditorCropBottomNav.NO_SELECTION;
        bottomNav.resetSelection(Boolean.TRUE);
        bottomNav.binding.secondOption.setSelected(true);
        ((CropNavListener) bottomNav.listener).onOptionSelected(view.getId());
    }
}
