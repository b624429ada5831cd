/*
 * Dispatches clicks by actionId across four targets. 0 leaves EditStickerDialog for EditorActivity
 * to edit the current sticker, and 1 toggles tool tab 2 in EditorActivity. 2 flips the visibility
 * flag of a ColorSettingViewHolder, and any other id opens PackActionDialog for the pack shown in
 * StickerPackFragment. Each branch casts the stored target to its own type, so the id and target
 * must be paired correctly.
 */
package app.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.animation.settings.ColorSettingViewHolder;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.data.db.model.Pack;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.List;

import ui.pack.PackActionDialog;
import sticker.PackCallback;
import sticker.StickerPackFragment;
import sticker.StickerPackViewModel;
import app.editor2.TextEditViewModel;

public final class EditActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int actionId;

    public EditActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (actionId) {
            case 0: {
                int i = EditStickerDialog.DEFAULT_CODE;
                // The static EDIT mark is set before the activity starts, so it is already in
                // place while the editor runs.
                StickerPackViewModel.pendingAction = StickerPackViewModel.PendingAction.EDIT;
                EditStickerViewModel viewModel = ((EditStickerDialog) target).viewModel;
                // createExtras packs the view model's packId and stickerId into the bundle given
                // to the new activity.
                Bundle bundle = EditorActivity.createExtras(viewModel.packId, viewModel.stickerId);
                Intent intent = new Intent(((EditStickerDialog) target).n(), EditorActivity.class);
                intent.putExtras(bundle);
                ((EditStickerDialog) target).startActivity(intent);
                ((EditStickerDialog) target).l0(false, false);
                return;
            }
            case 1: {
                EditorActivity activity = (EditorActivity) target;
                int i = EditorActivity.defaultFlag;
                ef.a_2.a.a("writeIcon click", new Object[0]);
                TextEditViewModel viewModel = activity.viewModel;
                // scaleFactor 2 means tab 2 is already open. A second click closes the container,
                // refreshes the icons and hides the keyboard, and scaleFactor stays 2.
                if (viewModel.scaleFactor == 2) {
                    activity.hideFragmentContainer();
                    activity.updateToolIcons();
                    activity.hideKeyboard();
                } else {
                    viewModel.scaleFactor = 2;
                    activity.showFragmentContainer();
                    activity.onWriteIconClicked();
                }
                return;
            }
            case 2: {
                // The icon is picked from the old flag before it flips, so it ends up showing the
                // new state: a visible item gets icon_invisible and then becomes hidden.
                if (((ColorSettingViewHolder) target).visible) {
                    ((ColorSettingViewHolder) target).visibilityIcon.setImageResource(R.drawable.icon_invisible);
                } else {
                    ((ColorSettingViewHolder) target).visibilityIcon.setImageResource(R.drawable.icon_visible);
                }
                ColorSettingViewHolder holder = (ColorSettingViewHolder) target;
                holder.visible = !holder.visible;
                return;
            }
            default: {
                StickerPackFragment fragment = (StickerPackFragment) target;
                Pack pack = fragment.viewModel.pack.d();
                List<Sticker> stickers = fragment.viewModel.stickers.d();
                // Nothing happens while the pack has no value. When a pack is present, the sticker
                // list must also be non-null, because size() is called on it.
                if (pack != null) {
                    PackActionDialog dialog = new PackActionDialog();
                    int pid = pack.pid;
                    String name = pack.name;
                    int version = pack.version;
                    int stickerCount = stickers.size();
                    // Example: pack 4 named Cats at version 2 with 12 stickers gives pid=4,
                    // name=Cats, version=2 and sticker_count=12 in the dialog's bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("pid", pid);
                    bundle.putString("name", name);
                    bundle.putInt("version", version);
                    bundle.putInt("sticker_count", stickerCount);
                    dialog.f0(bundle);
                    // PackCallback receives the fragment and the same pack object read above.
                    dialog.holder = new PackCallback(fragment, pack);
                    dialog.o0(fragment.m(), null);
                }
            }
        }
    }
}
