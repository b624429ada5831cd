/*
 * Handles a failed consent form load: it logs the error message and, only when the App.instance
 * context exists, shows a short toast.
 */
package consent;

import android.content.Context;
import android.widget.Toast;

import com.obrara.animatext.stickers_maker.App;
import com.obrara.animatext.stickers_maker.R;

import consentsdk.ConsentError;
import consentsdk.ConsentProvider;

import logging.AppLogger;

public final class ConsentLoadFailureListener implements ConsentProvider.LoadFailureListener {
    @Override
    public final void onConsentFormLoadFailure(ConsentError formError) {
        AppLogger.logger.log("onConsentFormLoadFailure: " + formError.message, new Object[0]);
        Context context = App.instance;
        // Skips the toast when no application context is set, since the string lookup and toast
        // both need one.
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.failed_to_load_consent_form), Toast.LENGTH_SHORT).show();
        }
    }
}
