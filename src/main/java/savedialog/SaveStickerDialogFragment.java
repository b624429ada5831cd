package savedialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.m_2;

import com.obrara.animatext.stickers_maker.R;

/**
 * Asks before the sticker is saved; "Save" hands over to the listener, which starts the save,
 * "Cancel" leaves the editor as it is.
 */
public class SaveStickerDialogFragment extends m_2 {

    public Callback listener;

    public interface Callback {
        void onSaveSticker();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.save_changes)
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSaveSticker();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
