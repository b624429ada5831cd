/*
 * Reuses the shared confirm dialog layout as an exit prompt by retitling it and hiding its message
 * line.
 */
package exit;

import android.os.Bundle;
import android.view.View;

import com.obrara.animatext.stickers_maker.R;

import common.ConfirmDialogFragment;
import dialogs.PackClickListener;
import dialogs.SwitchClickListener;

/**
 * Asks before leaving the app: confirm finishes the activity, cancel only closes the dialog.
 */
public class ExitDialogFragment extends ConfirmDialogFragment {

    public static final int INITIAL_ARG = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs first; the lines below then override its title, message visibility,
        // button texts and listeners.
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(R.string.are_you_sure);
        binding.messageText.setVisibility(View.GONE);
        binding.confirmButton.setText(R.string.ok);
        binding.cancelButton.setText(R.string.cancel);
        // Kind 2 of each shared listener class picks the exit behaviour, since those listener
        // classes serve several dialogs.
        binding.cancelButton.setOnClickListener(new SwitchClickListener(this, 2));
        binding.confirmButton.setOnClickListener(new PackClickListener(this, 2));
    }
}
