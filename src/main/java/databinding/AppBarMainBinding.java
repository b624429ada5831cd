/*
 * Holds the main app bar's views: the import button with its circular progress indicator, the menu
 * button and the root layout. Nothing is looked up or checked here; each argument goes into the
 * field of the same name and is never reassigned.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of app_bar_main, as its caller looks them up.
 */
public final class AppBarMainBinding {
    public final ImageView importPackBtn;
    public final CircularProgressIndicator importPackProgress;
    public final ImageView menuBtn;
    public final ConstraintLayout rootView;

    public AppBarMainBinding(ImageView importPackBtn, CircularProgressIndicator importPackProgress,
            ImageView menuBtn, ConstraintLayout rootView) {
        this.importPackBtn = importPackBtn;
        this.importPackProgress = importPackProgress;
        this.menuBtn = menuBtn;
        this.rootView = rootView;
    }
}
