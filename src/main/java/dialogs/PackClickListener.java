/*
 * One click handler shared by four screens: the kind given at construction picks the action, and
 * target must be of the type that kind expects or the cast throws. Kind 0 deletes a pack from
 * DeletePackFragment, 1 opens the shop's current pack, and 2 finishes the activity from the exit
 * dialog. Any other kind selects the first crop option in the editor's bottom navigation.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;

import java.util.Objects;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav.CropNavListener;
import exit.ExitDialogFragment;
import app.repository.PackRepository;
import app.repository.StickerRepository;
import shop.ShopFragment;
import sticker.StickerPackFragment;
import util.AppContextHolder;

public final class PackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                deletePack((DeletePackFragment) target, view);
                return;
            case 1:
                openPack((ShopFragment) target, view);
                return;
            case 2:
                exitApp((ExitDialogFragment) target, view);
                return;
            // Every kind other than 0, 1 and 2 ends up here.
            default:
                selectFirstOption((EditorCropBottomNav) target, view);
        }
    }

    /**
     * For each sticker in the pack, deletes its configuration and three files named from pack and
     * sticker IDs; pack 7 and sticker 12 give pack7_12.webp, pack7_12.png and pack7_12_bg.webp.
     * Stickers are listed before their rows are removed, because the loop needs each cid and sid.
     * The sticker rows are deleted next, then the pack row.
     */
    private final void deletePack(DeletePackFragment fragment, View view) {
        DeletePackViewModel deletePackViewModel = fragment.viewModel;
        for (Sticker sticker : deletePackViewModel.stickerRepository.getStickers(deletePackViewModel.packId)) {
            deletePackViewModel.cacheRepository.deleteConfiguration(sticker.cid);
            int sid = sticker.sid;
            StringBuilder builder = new StringBuilder();
            builder.append("pack");
            builder.append(deletePackViewModel.packId);
            builder.append("_");
            builder.append(sid);
            builder.append(".webp");
            AppContextHolder.deleteFile(builder.toString());
            AppContextHolder.deleteFile("pack" + deletePackViewModel.packId + "_" + sid + ".png");
            AppContextHolder.deleteFile("pack" + deletePackViewModel.packId + "_" + sid + "_bg.webp");
        }
        StickerRepository stickerRepository = deletePackViewModel.stickerRepository;
        int id = deletePackViewModel.packId;
        stickerRepository.stickerDao.deleteByPid(id);
        PackRepository packRepository = deletePackViewModel.packRepository;
        int packId = deletePackViewModel.packId;
        packRepository.packDao.deleteById(packId);
        // Throws if the fragment has no dialog.
        Dialog dialog = fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.cancel();
        // After cancelling the dialog, shows a success toast, then casts the host to MainActivity
        // to refresh its pack list and go back; the host must be a MainActivity.
        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.success_pack_delete), Toast.LENGTH_SHORT).show();
        ((MainActivity) fragment.getActivity()).refreshPacks();
        ((MainActivity) fragment.requireActivity()).onBackPressed();
    }

    /**
     * Passes the pid, name and author of the shop's current pack to MainActivity.openPack as a
     * bundle; currentPack must be set before the click.
     */
    private final void openPack(ShopFragment fragment, View view) {
        Pack pack = fragment.viewModel.currentPack;
        Bundle newInstance = StickerPackFragment.newInstance(pack.pid, pack.name, pack.author);
        MainActivity mainActivity = (MainActivity) fragment.requireActivity();
        mainActivity.openPack(newInstance);
    }

    /**
     * Finishes the host activity first, then dismisses the dialog, which must exist.
     */
    private final void exitApp(ExitDialogFragment fragment, View view) {
        int i = ExitDialogFragment.INITIAL_ARG;
        fragment.requireActivity().finish();
        Dialog dialog = fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    /**
     * Resets the current selection, marks the first option as selected, then reports the clicked
     * view's ID through the listener, which must be a CropNavListener.
     */
    private final void selectFirstOption(EditorCropBottomNav bottomNav, View view) {
        int i = EditorCropBottomNav.NO_SELECTION;
        bottomNav.resetSelection(Boolean.TRUE);
        bottomNav.binding.firstOption.setSelected(true);
        ((CropNavListener) bottomNav.listener).onOptionSelected(view.getId());
    }
}
