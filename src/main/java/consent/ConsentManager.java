package consent;

import android.app.Activity;
import android.util.Log;

import com.obrara.animatext.stickers_maker.App;

import j6.j1_2;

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
        // Consent applies to the user when the store holds REQUIRED (2) or OBTAINED (3): the
        // drawer then offers the GDPR settings.
        j1_2 information = App.consentManager;
        if (information != null) {
            int status = information.a.b.getInt("consent_status", 0);
            App.appOpenPending = status == 2 || status == 3;
        }
        if (callback != null) {
            callback.onConsentGathered();
        }
    }
}
