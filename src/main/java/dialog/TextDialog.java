/*
 * Builds its whole view in code in H (onCreateView), with no layout file: a vertical LinearLayout
 * holding the title, the message and an end-aligned row of two text buttons. The views are kept in
 * binding so subclasses can set texts and listeners after H has run.
 */
package dialog;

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
 * Confirmation dialog with a title, a message and a negative and a positive button. Subclasses set
 * the texts and the button listeners in S (onViewCreated).
 */
public class TextDialog extends m_2 {

    /**
     * Null until H runs; each call to H replaces it with new views.
     */
    public Binding binding;

    public static final class Binding {
        public LinearLayout root;
        public TextView titleText;
        public TextView messageText;
        public TextView negativeButton;
        public TextView positiveButton;
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 16dp converted to pixels and rounded, e.g. 48 px at density 3. It sets the outer padding
        // and the message's vertical padding, and half of it pads the buttons vertically.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, inflater.getContext().getResources().getDisplayMetrics()));
        binding = new Binding();
        binding.root = new LinearLayout(inflater.getContext());
        binding.root.setOrientation(LinearLayout.VERTICAL);
        binding.root.setPadding(pad, pad, pad, pad);
        binding.titleText = new TextView(inflater.getContext());
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        binding.root.addView(binding.titleText);
        binding.messageText = new TextView(inflater.getContext());
        binding.messageText.setPadding(0, pad, 0, pad);
        binding.root.addView(binding.messageText);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setGravity(Gravity.END);
        binding.negativeButton = new TextView(inflater.getContext());
        // The buttons start with the system cancel and OK labels, so a subclass that sets no text
        // still shows a label.
        binding.negativeButton.setText(android.R.string.cancel);
        binding.negativeButton.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(binding.negativeButton);
        binding.positiveButton = new TextView(inflater.getContext());
        binding.positiveButton.setText(android.R.string.ok);
        binding.positiveButton.setPadding(pad, pad / 2, pad, pad / 2);
        buttons.addView(binding.positiveButton);
        binding.root.addView(buttons);
        return binding.root;
    }
}
