/*
 * Holds the privacy settings screen's views exactly as the caller passes them in. The constructor
 * does no lookup and no null check, so a view passed as null stays null in its field.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_g_d_p_r_settings, as its caller looks them up.
 */
public final class GdprSettingsBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView deleteAnalyticsButton;
    public final TextView editConsentButton;
    public final TextView title;

    public GdprSettingsBinding(ConstraintLayout rootView, ImageView backButton,
            TextView deleteAnalyticsButton, TextView editConsentButton, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.deleteAnalyticsButton = deleteAnalyticsButton;
        this.editConsentButton = editConsentButton;
        this.title = title;
    }
}
