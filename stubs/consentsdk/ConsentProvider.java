// Stand-in: UMP UserMessagingPlatform; loadConsentForm hands over a local form on the main thread
package consentsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consentimpl.ConsentDialogImpl;

public final class ConsentProvider {
    public static void loadConsentForm(Context context, final LoadSuccessListener successListener,
            LoadFailureListener failureListener) {
        // The failure listener is never called and a form always loads, unlike UMP, which can
        // report a load error.
        new Handler(Looper.getMainLooper()).post(
                () -> successListener.onConsentFormLoaded(new ConsentDialogImpl()));
    }

    public interface LoadSuccessListener {
        void onConsentFormLoaded(ConsentDialog consentForm);
    }

    public interface LoadFailureListener {
        void onConsentFormLoadFailure(ConsentError formError);
    }
}
