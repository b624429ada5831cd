/*
 * Takes the loaded consent form, stores it in App.interstitialManager, and shows it from the
 * settings fragment's activity with a dismiss listener that does nothing.
 */
package consent;

import androidx.fragment.app.FragmentActivity;

import com.obrara.animatext.stickers_maker.App;

import consentimpl.ConsentDialogImpl;
import consentsdk.ConsentDialog;
import consentsdk.ConsentProvider;

import java.util.Objects;

public final class ConsentLoadedListener implements ConsentProvider.LoadSuccessListener {
    public final GdprSettingsFragment fragment;

    public ConsentLoadedListener(GdprSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConsentFormLoaded(ConsentDialog consentForm) {
        App.interstitialManager = consentForm;
        GdprSettingsFragment fragment = this.fragment;
        int i = GdprSettingsFragment.INITIAL_TAG;
        // Throws if this listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        // Reads the form back from the static field just set, so later code can reach the same
        // form through App.
        ConsentDialog consentDialog = App.interstitialManager;
        // Nothing is shown if the fragment is no longer attached when loading finishes.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        NoOpConsentListener noOpConsentListener = new NoOpConsentListener();
        // The cast assumes the loaded form is a ConsentDialogImpl; any other ConsentDialog type
        // would throw ClassCastException.
        ConsentDialogImpl consentDialogImpl = (ConsentDialogImpl) consentDialog;
        consentDialogImpl.show(activity, noOpConsentListener);
    }
}
