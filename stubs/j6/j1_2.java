// Stand-in: UMP ConsentInformation (internal); a.b = the UMP SharedPreferences, b = updater, d = lock, e = ready flag
package j6;

import android.content.Context;
import android.content.SharedPreferences;

public final class j1_2 {
    /** ConsentStatus.OBTAINED as UMP stores it under "consent_status". */
    public static final int OBTAINED = 3;

    public final Store a;
    public final r1_2 b;
    public final Object d = new Object();
    public boolean e;

    j1_2(Context context) {
        a = new Store(context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE));
        b = new r1_2(this);
    }

    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            b = preferences;
        }
    }
}
