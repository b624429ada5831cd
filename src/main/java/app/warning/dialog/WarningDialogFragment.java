/*
 * Builds a non-cancelable warning dialog from fragment_warning_dialog. onCreateView checks each
 * required child view in a fixed order, wraps them in a WarningDialogBinding and styles the dialog
 * window. onViewCreated relies on that binding: it sizes the window, fills the subtitle from the
 * "message" argument and wires both buttons. The negative button goes through ViewClickListener
 * kind 0, which casts listener to StickerPackListener.
 */
package app.warning.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m_2;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.editor.EditorActivity;

import java.util.Objects;

import binding.WarningDialogBinding;
import listeners.ActionClickListener;

public class WarningDialogFragment extends m_2 {
    public WarningDialogBinding _binding;

    /**
     * Must be a StickerPackListener before the negative button is tapped, because
     * ViewClickListener casts it.
     */
    public WarningDialogListener listener;

    public WarningDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_warning_dialog, container, false);
        // Tracks the view being looked up so a missing one can be reported
        int missingId = R.id.divider2;
        // Each check that passes moves missingId to the next view, so the first null lookup leaves
        // its own id there. For example, a missing subtitle makes the error name R.id.subtitle.
        View divider2 = views.ViewFinder.findChildViewById(root, R.id.divider2);
        if (divider2 != null) {
            missingId = R.id.negative_btn;
            TextView negativeBtn = (TextView) views.ViewFinder.findChildViewById(root, R.id.negative_btn);
            if (negativeBtn != null) {
                missingId = R.id.positive_btn;
                TextView positiveBtn = (TextView) views.ViewFinder.findChildViewById(root, R.id.positive_btn);
                if (positiveBtn != null) {
                    missingId = R.id.subtitle;
                    TextView subtitle = (TextView) views.ViewFinder.findChildViewById(root, R.id.subtitle);
                    if (subtitle != null) {
                        missingId = R.id.title;
                        // The title is checked for presence but not kept in the binding.
                        if ((TextView) views.ViewFinder.findChildViewById(root, R.id.title) != null) {
                            _binding = new WarningDialogBinding((ConstraintLayout) root, divider2, negativeBtn,
                                    positiveBtn, subtitle);

                            Dialog dialog = this.y0;
                            // Fails immediately with a NullPointerException if y0 holds no Dialog
                            // at this point.
                            Objects.requireNonNull(dialog);
                            // A transparent window background lets only the layout's own
                            // background show.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // A dim amount of 0.9 darkens the content behind the dialog almost
                            // fully.
                            this.y0.getWindow().setDimAmount(.9f);

                            // Only an EditorActivity host is notified; other hosts are not.
                            if (a0() instanceof EditorActivity) {
                                ((EditorActivity) a0()).onWarningDialogShown();
                            }

                            Dialog sameDialog = this.y0;
                            Objects.requireNonNull(sameDialog);
                            // Neither outside taps nor cancel requests such as the back key
                            // dismiss the dialog.
                            sameDialog.setCanceledOnTouchOutside(false);
                            this.y0.setCancelable(false);

                            return _binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The error carries the resource name of the first
        // missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = this.y0;
        Objects.requireNonNull(dialog);
        // Widens the window to full width while letting the height follow the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        BaseBundle bundle = this.i;
        if (bundle != null) {
            // A missing "message" key gives an empty subtitle. With no arguments at all, the
            // subtitle keeps its layout text.
            String message = bundle.getString("message", "");
            _binding.subtitle.setText(message);
        }

        // Kind 0 selects ViewClickListener's dialog branch.
        _binding.negativeBtn.setOnClickListener(new ViewClickListener(this, 0));
        _binding.positiveBtn.setOnClickListener(new ActionClickListener(this, 1));

    }

    /**
     * Declares no methods. Implementations are cast to StickerPackListener where they are used.
     */
    public interface WarningDialogListener {
    }
}
