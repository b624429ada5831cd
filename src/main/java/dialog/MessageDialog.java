package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.m_2;

/**
 * A message with one button, built from the arguments "message" and "buttonText". It can't be
 * cancelled; the button closes it and tells the listener.
 */
public class MessageDialog extends m_2 {

    public ButtonListener listener;

    public interface ButtonListener {
        void onButtonClick();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("buttonText"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onButtonClick();
                        }
                    }
                })
                .create();
    }
}
