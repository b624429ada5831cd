/*
 * Holds the warning dialog's views exactly as the caller passes them in. The buttons and subtitle
 * are TextViews, and divider2 is typed only as a plain View.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_warning_dialog, as its caller looks them up.
 */
public final class WarningDialogBinding {
    public final ConstraintLayout rootView;
    public final View divider2;
    public final TextView negativeBtn;
    public final TextView positiveBtn;
    public final TextView subtitle;

    public WarningDialogBinding(ConstraintLayout rootView, View divider2, TextView negativeBtn,
            TextView positiveBtn, TextView subtitle) {
        this.rootView = rootView;
        this.divider2 = divider2;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.subtitle = subtitle;
    }
}
