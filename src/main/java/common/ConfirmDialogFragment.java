/*
 * Inflates the warning dialog's layout and wraps it in a Binding for subclasses to fill with their
 * texts and listeners. The binding exists only between onCreateView and onDestroyView, so
 * subclasses should touch it only within that span.
 */
package common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.m_2;

import com.obrara.animatext.stickers_maker.R;

/**
 * Base of the yes/no dialogs: a title, a message, a confirm and a cancel button, laid out like the
 * warning dialog. Subclasses set the texts and the two click listeners.
 */
public abstract class ConfirmDialogFragment extends m_2 {

    /**
     * Null before onCreateView runs and again after onDestroyView, so any read outside that span
     * throws a NullPointerException.
     */
    public Binding binding;

    public static final class Binding {
        public final View root;
        public final TextView titleText;
        public final TextView messageText;
        public final TextView confirmButton;
        public final TextView cancelButton;

        /**
         * Looks up each of the four views by id once. An id that the inflated layout lacks leaves
         * its field null instead of failing here.
         */
        public Binding(View root) {
            this.root = root;
            this.titleText = root.findViewById(R.id.title);
            this.messageText = root.findViewById(R.id.subtitle);
            this.confirmButton = root.findViewById(R.id.positive_btn);
            this.cancelButton = root.findViewById(R.id.negative_btn);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent so that only the layout's own shape shows. This
        // is skipped when there is no dialog or no window yet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = new Binding(inflater.inflate(R.layout.fragment_warning_dialog, container, false));
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view tree so the fragment does not keep it alive.
        binding = null;
    }
}
