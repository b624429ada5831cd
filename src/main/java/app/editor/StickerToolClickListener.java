/*
 * Dispatches clicks by actionId. 0 makes the sticker in EditStickerDialog the pack thumbnail, 1
 * toggles tool tab 4 in EditorActivity, and 2 flips a ColorItemViewHolder's visibility flag. Any
 * other id refreshes MainActivity from StickerPackFragment and schedules a follow-up task. Branch
 * 0 uses the same error guard, progress dialog and 500 ms and 1500 ms timers as the duplicate
 * handler, and branch 2 follows the colour-setting toggle in EditActionClickListener.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.a1_2;

import app.animation.settings.ColorItemViewHolder;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import sticker.StickerPackFragment;
import sticker.StickerPackViewModel;
import app.editor2.TextEditViewModel;

public final class StickerToolClickListener implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    public StickerToolClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (actionId) {
            case 0: {
                // A null error value counts as no error, so the thumbnail change goes ahead.
                if (Boolean.TRUE.equals(((EditStickerDialog) target).viewModel.errorLiveData.d())) {
                    Toast.makeText(((EditStickerDialog) target).b0(), ((EditStickerDialog) target).w(R.string.can_not_perform_action), Toast.LENGTH_SHORT).show();
                } else {
                    StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.THUMBNAIL;
                    EditStickerViewModel viewModel = ((EditStickerDialog) target).viewModel;
                    Pack pack = viewModel.pack;
                    // tid takes the current sticker's sid, so sticker 13 becomes the thumbnail of
                    // its pack. The pack is saved before its version is raised.
                    pack.tid = viewModel.sticker.sid;
                    viewModel.packRepository.update(pack);
                    viewModel.incrementPackVersion();
                    ((EditStickerDialog) target).showProgressDialog();
                    ((EditStickerDialog) target).handler.postDelayed(((EditStickerDialog) target).dismissRunnable, 500L);
                    ((EditStickerDialog) target).handler.postDelayed(((EditStickerDialog) target).timeoutRunnable, 1500L);
                }
                return;
            }
            case 1: {
                EditorActivity activity = (EditorActivity) target;
                int i = EditorActivity.defaultFlag;
                ef.a_2.a.a("fontsIcon click", new Object[0]);
                TextEditViewModel viewModel = activity.viewModel;
                // If tab 4 is already open, the container is hidden and scaleFactor stays 4.
                if (viewModel.scaleFactor == 4) {
                    activity.hideFragmentContainer();
                } else {
                    viewModel.scaleFactor = 4;
                    activity.showFragmentContainer();
                    activity.updateToolIcons();
                    activity.hideKeyboard();
                    activity.showTab(4, p0);
                    // The extra task is posted 100 ms later, after the tab has been shown.
                    activity.handler.postDelayed(new a1_2(activity, 3), 100L);
                }
                return;
            }
            case 2: {
                // The icon is chosen from the old flag, so after the flip it shows the new state.
                if (((ColorItemViewHolder) target).visible) {
                    ((ColorItemViewHolder) target).visibilityIcon.setImageResource(R.drawable.icon_invisible);
                } else {
                    ((ColorItemViewHolder) target).visibilityIcon.setImageResource(R.drawable.icon_visible);
                }
                ColorItemViewHolder holder = (ColorItemViewHolder) target;
                holder.visible = !holder.visible;
                return;
            }
            default: {
                StickerPackFragment fragment = (StickerPackFragment) target;
                int i1 = StickerPackFragment.INITIAL_INDEX;
                ((MainActivity) fragment.a0()).refresh();
                // The follow-up goes on the fragment's handler 300 ms after the refresh call.
                fragment.handler.postDelayed(new e0.a_2(fragment, 3), 300L);
            }
        }
    }
}
