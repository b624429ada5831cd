/*
 * Builds the GDPR settings screen. onCreateView inflates the layout, looks up the back,
 * delete-analytics, edit-consent and title views, and stores them in a binding. onViewCreated,
 * which Fragment calls after onCreateView, then uses that binding to attach click handlers to
 * three of those views.
 */
package consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.obrara.animatext.stickers_maker.R;

import actions.ActionClickListener;
import binding.GdprSettingsBinding;
import listeners.BackClickListener;
import listeners.DismissClickListener;
import views.ViewFinder;

public class GdprSettingsFragment extends Fragment {
    public static final int INITIAL_TAG = 0;

    public GdprSettingsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_g_d_p_r_settings, parent, false);
        // i always holds the ID currently being looked up, so the exception below names the first
        // required view that was missing; if the edit-consent button is absent, the message
        // carries that button's resource name.
        int i = R.id.back_btn;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.back_btn);
        if (imageView != null) {
            i = R.id.delete_analytics_btn;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.delete_analytics_btn);
            if (textView != null) {
                i = R.id.edit_consent_btn;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.edit_consent_btn);
                if (textView2 != null) {
                    i = R.id.title;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.title);
                    if (textView3 != null) {
                        // Assumes the layout root is a ConstraintLayout, because it becomes both
                        // the binding root and the returned view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new GdprSettingsBinding(constraintLayout, imageView, textView, textView2, textView3);
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since every successful path returns earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Depends on binding having been set in onCreateView; the title view gets no click handler.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) this.binding.backButton).setOnClickListener(new BackClickListener(this, 3));
        ((TextView) this.binding.editConsentButton).setOnClickListener(new ActionClickListener(this, 2));
        ((TextView) this.binding.deleteAnalyticsButton).setOnClickListener(new DismissClickListener(this, 3));
    }
}
