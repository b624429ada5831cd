/*
 * Fills TextDialog's views in S after the base has built them: a reset title and message, cancel
 * dismisses, and reset tells listener to confirm and then dismisses.
 */
package dialog;

import android.os.Bundle;
import android.view.View;

import com.obrara.animatext.stickers_maker.R;

import settings.SettingsDialog;

/**
 * Asks before the animation settings go back to their defaults; a confirmation is passed to
 * listener.
 */
public class ResetDialogFragment extends TextDialog {

    public SettingsDialog.Listener listener;

    @Override
    public void S(View view, Bundle savedInstanceState) {
        super.S(view, savedInstanceState);
        binding.titleText.setText(R.string.reset);
        binding.messageText.setText(R.string.are_you_sure);
        binding.positiveButton.setText(R.string.reset);
        binding.negativeButton.setText(R.string.cancel);
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still attached; with no
                // listener set, reset only closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }
}
