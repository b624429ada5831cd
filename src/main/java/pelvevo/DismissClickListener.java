/*
 * Closes the update dialog when its OK button is pressed.
 */
package pelvevo;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final AddStickerPackActivity.UpdateWhatsAppDialog dialog;

    public DismissClickListener(AddStickerPackActivity.UpdateWhatsAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogFragment dialogFragment = dialog;
        // Dismissing through the DialogFragment removes the fragment as well as its window. The
        // button index is ignored.
        dialogFragment.dismiss();
    }
}
