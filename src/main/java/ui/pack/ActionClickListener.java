/*
 * Dispatches clicks for two kinds of owner, chosen by mode. Mode 0 treats the owner as a
 * PackActionDialog and leads to the pack fragment's info dialog. Every other mode treats the owner
 * as an EditorActivity and calls showDiscard.
 */
package ui.pack;

import android.os.Build;
import android.view.View;

import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import androidx.core.content.ContextCompat;

import sticker.PackCallback;
import sticker.StickerPackFragment;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;

    public ActionClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PackActionDialog packActionDialog = (PackActionDialog) this.owner;
                int i = PackActionDialog.DEFAULT_FLAG;
                packActionDialog.l0(false, false);
                PackActionDialog.Listener listener = packActionDialog.holder;
                // holder must be a PackCallback whose fragment is set, or this cast or the calls
                // below fail.
                StickerPackFragment stickerPackFragment = ((PackCallback) listener).fragment;
                int index = StickerPackFragment.INITIAL_INDEX;
                // On API 30 and above the storage permissions are not checked at all.
                if (Build.VERSION.SDK_INT >= 30) {
                    stickerPackFragment.showInfoDialog();
                    return;
                }
                int writePermission = ContextCompat.checkSelfPermission(stickerPackFragment.b0(), "android.permission.WRITE_EXTERNAL_STORAGE");
                // Both read and write permissions must be granted (0 is PERMISSION_GRANTED). If
                // either is missing, both are requested through activityLauncher instead of
                // showing the dialog.
                boolean granted = ContextCompat.checkSelfPermission(stickerPackFragment.b0(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && writePermission == 0;
                if (!granted) {
                    stickerPackFragment.activityLauncher.a(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                    return;
                } else {
                    stickerPackFragment.showInfoDialog();
                    return;
                }
            default:
                EditorActivity editorActivity = (EditorActivity) this.owner;
                int editorFlag = EditorActivity.defaultFlag;
                editorActivity.showDiscard();
                return;
        }
    }
}
