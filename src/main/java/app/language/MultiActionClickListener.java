/*
 * Dispatches four clicks by kind: 0 scrolls the sticker list to the top and shows it, 1 opens a
 * delete dialog for the selected pack, 2 opens the save-sticker dialog in the editor, and any
 * other value shows the shop. Each case casts target to its own type.
 */
package app.language;

import android.os.Bundle;
import android.view.View;

import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import app.home.HomeFragment;
import dialogs.DeletePackFragment;
import savedialog.SaveStickerDialogFragment;
import shop.ShopFragment;
import sticker.PackCallback;
import sticker.StickerPackFragment;
import ui.pack.PackActionDialog;

public final class MultiActionClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DefaultStickersFragment fragment = (DefaultStickersFragment) this.target;
                fragment.binding.recyclerView.scrollToPosition(0);
                fragment.binding.listLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Reaches the pack fragment through the dialog's holder, which must be a
                // PackCallback.
                StickerPackFragment packFragment = ((PackCallback) ((PackActionDialog) this.target).holder).fragment;
                DeletePackFragment deleteDialog = new DeletePackFragment();
                // The pack id comes from the view model's selected pack and reaches the delete
                // dialog through its arguments, under the key "pid".
                int pid = packFragment.viewModel.selectedPack.d().pid;
                Bundle args = new Bundle();
                args.putInt("pid", pid);
                deleteDialog.f0(args);
                deleteDialog.o0(packFragment.m(), "deleteStickerDialogFragment");
                break;
            case 2:
                EditorActivity activity = (EditorActivity) this.target;
                SaveStickerDialogFragment saveDialog = new SaveStickerDialogFragment();
                // The activity is set as the dialog's listener before the dialog is shown with the
                // activity's fragment manager.
                saveDialog.listener = activity;
                saveDialog.o0(activity.getSupportFragmentManager(), "saveStickerDialogFragment");
                break;
            default:
                HomeFragment home = (HomeFragment) this.target;
                MainActivity mainActivity = (MainActivity) home.a0();
                mainActivity.showFragment(new ShopFragment(), (Bundle) null);
        }

    }
}
