// Stand-in: UMP consent info updater (internal); c = its executor, here the main thread (no network)
package j6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class r1_2 {
    public final j1_2 a;
    public final Executor c;

    r1_2(j1_2 consentInformation) {
        a = consentInformation;
        final Handler handler = new Handler(Looper.getMainLooper());
        c = handler::post;
    }
}
