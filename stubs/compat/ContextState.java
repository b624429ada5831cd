// Stand-in: AndroidX UserManagerCompat.isUserUnlocked as Firebase heartbeat uses it
package compat;

import android.content.Context;
import android.os.UserManager;

public final class ContextState {
    public static boolean isReady(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager == null || userManager.isUserUnlocked();
    }
}
