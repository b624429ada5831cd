// Stand-in: UMP consent form implementation; a plain dialog that can be shown and dismissed
package consentimpl;

import android.app.Activity;
import android.app.AlertDialog;

import consentsdk.ConsentDialog;

public final class ConsentDialogImpl implements ConsentDialog {
    @Override
    public void show(Activity activity, final DismissListener listener) {
        // A local alert dialog stands in for the form that UMP loads and displays.
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("Consent is not required in this build; no data is collected or shared.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onConsentFormDismissed();
                    }
                })
                .show();
    }
}
