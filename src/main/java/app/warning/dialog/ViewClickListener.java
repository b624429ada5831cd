/*
 * One click-listener class serves two unrelated views and picks its action by kind. Kind 0 treats
 * target as a WarningDialogFragment and calls l0(false, false) on the sourceDialog of its
 * listener. Any other kind treats target as an EditorCropBottomNav: unless its sheet reports state
 * 3, it switches to the collapsed view, then forwards the clicked view's id to the nav's listener.
 * A kind paired with the wrong target type fails its cast with a ClassCastException.
 */
package app.warning.dialog;

import android.view.View;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav;

import com.obrara.wasticker.face_stickers.ui.widget.editor.navigation.EditorCropBottomNav.CropNavListener;

import sticker.StickerPackListener;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ((StickerPackListener) ((WarningDialogFragment) target).listener).sourceDialog.l0(false, false);
                return;
            }
            default: {
                EditorCropBottomNav editorCropBottomNav = (EditorCropBottomNav) target;
                if (editorCropBottomNav.sheetBehavior.getState() != 3) {
                    editorCropBottomNav.binding.expandedView.setVisibility(View.GONE);
                    editorCropBottomNav.binding.collapsedView.setVisibility(View.VISIBLE);
                }
                ((CropNavListener) editorCropBottomNav.listener).onItemClick(v.getId());
                return;
            }
        }
    }
}
