/*
 * Builds an AlertDialog with the export title and message. The positive button calls
 * listener.onConfirm, and the negative button has no handler, so it only closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.m_2;

import com.obrara.animatext.stickers_maker.R;

/**
 * Tells where an exported pack is saved; OK lets the listener go on with the export.
 */
public class InfoDialog extends m_2 {

    /**
     * The caller sets this before showing the dialog; it is a plain field, so a dialog recreated
     * from saved state comes back without it.
     */
    public InfoDialogListener listener;

    public interface InfoDialogListener {
        /**
         * onConfirm has an empty default body, so an implementer may leave it out, and OK then
         * only closes the dialog.
         */
        default void onConfirm() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.export_pack)
                .setMessage(R.string.export_pack_info)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
