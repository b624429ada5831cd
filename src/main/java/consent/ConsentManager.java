package consent;

import android.app.Activity;
import android.util.Log;

import launch.SplashCallback;

import prefs.Preferences;

/**
 * Gathers consent on the splash screen. The consent info update reports to the two listeners,
 * which both end here, so the app goes on whether the update succeeded or failed.
 */
public final class ConsentManager {

    public Activity activity;
    public SplashCallback callback;
    public Preferences preferences;

    /**
     * @param error the failure message of the update, or null when it succeeded
     */
    public final void onConsentGathered(String error) {
        if (error != null) {
            Log.w("ConsentManager", "Consent info update failed: " + error);
        }
        if (callback != null) {
            callback.onConsentGathered();
        }
    }
}
