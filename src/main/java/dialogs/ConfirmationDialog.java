package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialog.TextDialog;

/**
 * Confirmation dialog with a title, a message, a cancel and a confirm button: TextDialog's views under
 * the names its subclasses read. Subclasses set the texts and the button listeners in onViewCreated.
 */
public class ConfirmationDialog extends TextDialog {

    public Binding binding;

    public static final class Binding {
        public LinearLayout root;
        public TextView title;
        public TextView message;
        public TextView cancelButton;
        public TextView confirmButton;
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.H(inflater, container, savedInstanceState);
        binding = new Binding();
        binding.root = super.binding.root;
        binding.title = super.binding.titleText;
        binding.message = super.binding.messageText;
        binding.cancelButton = super.binding.negativeButton;
        binding.confirmButton = super.binding.positiveButton;
        return root;
    }
}
