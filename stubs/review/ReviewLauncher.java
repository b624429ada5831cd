// Stand-in: Play In-App Review ReviewManager; only its main-thread handler is used
package review;

import android.os.Handler;
import android.os.Looper;

public class ReviewLauncher {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
