/*
 * Dismiss callback for the consent form that does nothing.
 */
package consent;

import consentsdk.ConsentDialog;

public final class NoOpConsentListener implements ConsentDialog.DismissListener {
    @Override
    public final void onConsentFormDismissed() {
    }
}
