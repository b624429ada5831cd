/*
 * Binds a WarningDialogFragment.WarningDialogListener to a StickerPackFragment and to the
 * WarningDialogFragment it came from, both fixed at construction.
 */
package sticker;

import app.warning.dialog.WarningDialogFragment;

public final class StickerPackListener implements WarningDialogFragment.WarningDialogListener {
    public final StickerPackFragment fragment;
    public final WarningDialogFragment sourceDialog;

    public StickerPackListener(StickerPackFragment fragment, WarningDialogFragment sourceDialog) {
        this.fragment = fragment;
        this.sourceDialog = sourceDialog;
    }
}
