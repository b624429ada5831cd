// Stand-in: AppLovin SDK activity lifecycle helper (internal); a_2 = activity created callback
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
