/*
 * Confirmation dialog for deleting a sticker pack. It sets the title, message and confirm text,
 * wires cancel to SwitchClickListener kind 0 and confirm to PackClickListener kind 0, then creates
 * the view model holding the pack ID.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrara.animatext.stickers_maker.R;

import common.ConfirmDialogFragment;

public class DeletePackFragment extends ConfirmDialogFragment {
    public static final int INITIAL_ARG = 0;

    public DeletePackViewModel viewModel;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) binding.titleText).setText(R.string.delete_pack_question);
        ((TextView) binding.messageText).setText(R.string.are_you_sure_delete_pack);
        ((TextView) binding.confirmButton).setText(R.string.delete);
        ((TextView) binding.cancelButton).setOnClickListener(new SwitchClickListener(this, 0));

        ((TextView) binding.confirmButton).setOnClickListener(new PackClickListener(this, 0));
        // A new view model is created on each onViewCreated call; the click handlers read it only
        // when clicked, after this assignment.
        viewModel = new DeletePackViewModel();
        // Expects the arguments bundle to carry "pid"; Bundle.getInt returns 0 when the key is
        // absent, and null arguments would throw.
        viewModel.packId = getArguments().getInt("pid");
    }
}
