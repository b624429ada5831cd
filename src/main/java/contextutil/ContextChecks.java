package contextutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Tells whether a context can still be used to start image loads: its activity, if any, must be
 * neither finishing nor destroyed.
 */
public final class ContextChecks {

    private ContextChecks() {
    }

    public static boolean isUsable(Context context) {
        if (context == null) {
            return false;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
