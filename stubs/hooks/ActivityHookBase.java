// Stand-in: Google Mobile Ads full-screen ad base (response info, callback, show)
package hooks;

import android.app.Activity;

public abstract class ActivityHookBase {
    public abstract response.ResponseInfo getResponseInfo();

    public abstract void setListener(com.google.gson.internal.k_2 callback);

    public abstract void show(Activity activity);
}
