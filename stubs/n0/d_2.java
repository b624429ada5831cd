// Stand-in: core-splashscreen SplashScreen (API 31+ implementation); draws nothing, like f_2
package n0;

import android.app.Activity;

public class d_2 extends f_2 {
    public d_2(Activity activity) {
        super(activity);
    }
}
