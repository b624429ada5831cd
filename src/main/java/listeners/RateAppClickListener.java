/*
 * Opens this app's store listing with a VIEW intent whose details URL is built from the package
 * name and whose target is restricted to the store app's package. If that app is missing,
 * startActivity throws ActivityNotFoundException and a long toast with cannot_find_play_store is
 * shown instead.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.R;
import com.obrara.animatext.stickers_maker.ui.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        int initialFlag;
        MainActivity mainActivity;
        mainActivity = activity;

        initialFlag = MainActivity.initialFlag;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
        // Setting the package rules out a browser fallback: without that app installed, the intent
        // has no receiver, which leads to the toast below.
        intent.setPackage("com.android.vending");

        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(mainActivity, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show();
        }

    }
}
