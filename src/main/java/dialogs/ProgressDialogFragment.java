/*
 * Builds in H a FrameLayout padded by 24dp that holds a single spinning ProgressBar, and marks the
 * dialog not cancelable.
 */
package dialogs;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.m_2;

/**
 * Non-cancelable dialog with a spinning progress bar, shown while a long task runs.
 */
public class ProgressDialogFragment extends m_2 {

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Blocks the back button and outside taps from closing it; the owner must call dismiss
        // when the task finishes.
        setCancelable(false);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, inflater.getContext().getResources().getDisplayMetrics()));
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(inflater.getContext()));
        return root;
    }
}
