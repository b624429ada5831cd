package restart;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import dialog.MessageDialog;

/**
 * Restarts the app from the error screen: the launcher activity is started in a fresh task and
 * the error screen closes.
 */
public final class RestartAppListener implements MessageDialog.ButtonListener {

    public final Activity activity;

    public RestartAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick() {
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launchIntent != null && launchIntent.getComponent() != null) {
            ComponentName launcher = launchIntent.getComponent();
            activity.startActivity(Intent.makeRestartActivityTask(launcher));
        }
        activity.finish();
    }
}
