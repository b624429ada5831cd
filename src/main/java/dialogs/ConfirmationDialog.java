package dialogs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.m_2;

/**
 * Confirmation dialog with a title, a message, a cancel and a confirm button. Subclasses set the
 * texts and the button listeners in onViewCreated.
 */
public class ConfirmationDialog extends m_2 {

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
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, inflater.getContext().getResources().getDisplayMetrics()));
        binding = new Binding();
        binding.root = new LinearLayout(inflater.getContext());
        binding.root.setOrientation(LinearLayout.VERTICAL);
        binding.root.setPadding(pad, pad, pad, pad);
        binding.title = new TextView(inflater.getContext());
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.root.addView(binding.title);
        binding.message = new TextView(inflater.getContext());
        binding.message.setPadding(0, pad, 0, pad);
        binding.root.addView(binding.message);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setGravity(Gravity.END);
        binding.cancelButton = new TextView(inflater.getContext());
        binding.cancelButton.setText(android.R.string.cancel);
        binding.cancelButton.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(binding.cancelButton);
        binding.confirmButton = new TextView(inflater.getContext());
        binding.confirmButton.setText(android.R.string.ok);
        binding.confirmButton.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(binding.confirmButton);
        binding.root.addView(buttons);
        return binding.root;
    }
}
