/*
 * Handles three kinds of click, chosen by actionId: 0 duplicates the sticker open in
 * EditStickerDialog, 1 toggles tool tab 3 in EditorActivity, and any other id opens the editor
 * from StickerPackFragment. The duplicate branch copies the sticker's webp and png files under a
 * new id and inserts the sticker and its configuration through their DAOs. It then bumps the pack
 * version and shows a progress dialog, which two delayed runnables follow. The target is cast per
 * branch, so the id must match the target's type.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.io.IOException;

import util.AppContextHolder;
import sticker.StickerPackFragment;
import sticker.StickerPackViewModel;
import app.editor2.TextEditViewModel;

public final class DuplicateClickListener implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    public DuplicateClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (actionId) {
            case 0: {
                if (Boolean.TRUE.equals(((EditStickerDialog) target).viewModel.errorLiveData.d())) {
                    Toast.makeText(((EditStickerDialog) target).b0(), ((EditStickerDialog) target).w(R.string.can_not_perform_action), Toast.LENGTH_SHORT).show();
                } else {
                    // pendingAction is set before any work, so it stays DUPLICATE even when the
                    // file copy below fails.
                    StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.DUPLICATE;
                    EditStickerViewModel stickerMedia = ((EditStickerDialog) target).viewModel;
                    Sticker sticker = stickerMedia.sticker;
                    // The copy gets the next free id for both the sticker and its configuration
                    int lastId = stickerMedia.stickerRepository.dao.getMaxId() + 1;
                    sticker.sid = lastId;
                    sticker.version = 1;
                    sticker.cid = sticker.sid;
                    Configuration configuration = stickerMedia.configuration;
                    configuration.cid = sticker.sid;
                    ef.a_2.a.a("duplicateSticker Sticker: %s", sticker);
                    ef.a_2.a.a("duplicateSticker Configuration: %s", configuration);
                    try {
                        String srcPath = stickerMedia.sticker.resultFileSource;
                        // With pid 4 and sid 13 this names pack4_13.webp, and the png twin below
                        // becomes pack4_13.png.
                        String newPath = "pack" + sticker.pid + '_' + sticker.sid + ".webp";
                        AppContextHolder.writeFile(newPath, AppContextHolder.readFile(srcPath));
                        // The png source is found by text substitution on the webp path, so both
                        // files must sit side by side with matching names.
                        srcPath = srcPath.replace("webp", "png");
                        AppContextHolder.writeFile(newPath.replace("webp", "png"), AppContextHolder.readFile(srcPath));
                        // resultFileSource is switched to the new file before the insert, so the
                        // stored row points at the copy.
                        stickerMedia.sticker.resultFileSource = newPath;
                        stickerMedia.stickerRepository.dao.insert(sticker);
                        stickerMedia.configurationRepository.dao.insert(configuration);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    stickerMedia.incrementPackVersion();
                    ((EditStickerDialog) target).showProgressDialog();
                    ((EditStickerDialog) target).handler.postDelayed(((EditStickerDialog) target).dismissRunnable, 500L);
                    ((EditStickerDialog) target).handler.postDelayed(((EditStickerDialog) target).timeoutRunnable, 1500L);
                }
                return;
            }
            case 1: {
                EditorActivity activity = (EditorActivity) target;
                ef.a_2.a.a("fontsIcon click", new Object[0]);
                TextEditViewModel viewModel = activity.viewModel;
                // scaleFactor holds the open tab number. Clicking tab 3 while it is open hides the
                // container but leaves scaleFactor at 3 and does not refresh the icons.
                if (viewModel.scaleFactor == 3) {
                    activity.hideFragmentContainer();
                } else {
                    viewModel.scaleFactor = 3;
                    activity.showFragmentContainer();
                    activity.updateToolIcons();
                    activity.hideKeyboard();
                    // showTab receives the clicked view along with the tab number.
                    activity.showTab(3, p0);
                }
                return;
            }
            default: {
                StickerPackFragment fragment = (StickerPackFragment) target;
                fragment.openEditor();
            }
        }
    }
}
