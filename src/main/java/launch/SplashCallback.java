package launch;

import android.content.Intent;

import com.obrara.animatext.stickers_maker.ui.MainActivity;
import com.obrara.animatext.stickers_maker.ui.splash.SplashActivity;

/**
 * Runs once consent gathering is over: opens the main screen and closes the splash.
 */
public final class SplashCallback {

    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onConsentGathered() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
