// Stand-in: UMP component holder (internal); a(context).b() gives the one ConsentInformation
package j6;

import android.content.Context;

public final class w_2 {
    private static w_2 instance;

    private final j1_2 consentInformation;

    private w_2(Context context) {
        consentInformation = new j1_2(context.getApplicationContext());
    }

    public static synchronized w_2 a(Context context) {
        if (instance == null) {
            instance = new w_2(context);
        }
        return instance;
    }

    public final j1_2 b() {
        return consentInformation;
    }
}
