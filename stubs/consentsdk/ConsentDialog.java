// Stand-in: UMP ConsentForm (show, and the dismissed listener)
package consentsdk;

import android.app.Activity;

public interface ConsentDialog {
    void show(Activity activity, DismissListener listener);

    interface DismissListener {
        void onConsentFormDismissed();
    }
}
