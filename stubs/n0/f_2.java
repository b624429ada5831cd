// Stand-in: core-splashscreen SplashScreen (pre-API-31 implementation); install and keep-on-screen draw nothing
package n0;

import android.app.Activity;

public class f_2 {
    public final Activity activity;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    /** install: no splash window is drawn */
    public void a() {
    }

    /** post-install setup: nothing to hand over */
    public void b() {
    }
}
