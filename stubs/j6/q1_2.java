// Stand-in: UMP consent info update task (internal); succeeds at once with consent OBTAINED (consent applies and was given)
package j6;

import android.app.Activity;

import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentInfoUpdateSuccessListener;

public final class q1_2 implements Runnable {
    public final r1_2 updater;
    public final ConsentInfoUpdateSuccessListener successListener;

    public q1_2(r1_2 updater, Activity activity, h8.e_2 params,
            ConsentInfoUpdateSuccessListener successListener, ConsentInfoUpdateFailureListener failureListener) {
        this.updater = updater;
        this.successListener = successListener;
    }

    @Override
    public final void run() {
        updater.a.a.b.edit().putInt("consent_status", j1_2.OBTAINED).apply();
        successListener.onConsentInfoUpdateSuccess();
    }
}
