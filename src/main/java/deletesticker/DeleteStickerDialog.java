/*
 * Fills the base dialog's binding only after super.onViewCreated has run, then hangs all the
 * deletion work on the confirm click. Deletion runs synchronously through the repository
 * singletons and AppContextHolder before the dialog dismisses itself.
 */
package deletesticker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;

import app.repository.ConfigurationRepository;
import app.repository.StickerRepository;
import common.ConfirmDialogFragment;
import sticker.StickerPackFragment;
import util.AppContextHolder;

/**
 * Asks before deleting one sticker (arguments sid and pid). Confirm removes its configuration
 * row, its files and its sticker row, closes the sticker's edit dialog and reloads the pack
 * screen.
 */
public class DeleteStickerDialog extends ConfirmDialogFragment {

    /**
     * Replaces all four texts with this dialog's strings, wires cancel to a plain dismiss and
     * wires confirm to deleteSticker.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(R.string.delete);
        binding.messageText.setText(R.string.are_you_sure);
        binding.confirmButton.setText(R.string.delete);
        binding.cancelButton.setText(R.string.cancel);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSticker();
            }
        });
    }

    /**
     * requireArguments throws if the dialog was shown without arguments, and a missing sid or pid
     * key reads as 0.
     */
    public final void deleteSticker() {
        int sid = requireArguments().getInt("sid");
        int pid = requireArguments().getInt("pid");
        StickerRepository stickerRepository = StickerRepository.getInstance();
        Sticker sticker = stickerRepository.getSticker(sid);
        // An id with no sticker row yields null, so no configuration is removed, but the file and
        // row deletions below still run.
        if (sticker != null) {
            ConfigurationRepository.getInstance().deleteConfiguration(sticker.cid);
        }
        // File names combine both ids: pid 3 and sid 12 give pack3_12.webp, pack3_12.png and
        // pack3_12_bg.webp.
        AppContextHolder.deleteFile("pack" + pid + "_" + sid + ".webp");
        AppContextHolder.deleteFile("pack" + pid + "_" + sid + ".png");
        AppContextHolder.deleteFile("pack" + pid + "_" + sid + "_bg.webp");
        stickerRepository.stickerDao.deleteById(sid);
        // The sticker's edit dialog (shown with the tag "myDialog") closes with this one.
        Fragment editDialog = getParentFragmentManager().findFragmentByTag("myDialog");
        if (editDialog instanceof DialogFragment) {
            ((DialogFragment) editDialog).dismiss();
        }
        // The pack screen reloads only when the fragment in fragmentContainer is a
        // StickerPackFragment; otherwise the deletion still happens without a reload.
        Fragment page = getParentFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (page instanceof StickerPackFragment) {
            ((StickerPackFragment) page).viewModel.refresh();
        }
        dismiss();
    }
}
