/*
 * On click, reads the app's own version name from the package manager and shows it with the app
 * label in a dialog. The dialog's single OK button only dismisses it.
 */
package listeners;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Drawer "about app" item: shows the app's name and version.
 */
public final class AboutAppClickListener implements View.OnClickListener {

    public final Activity activity;

    public AboutAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the message reads just "Version " with nothing after it.
            version = "";
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
