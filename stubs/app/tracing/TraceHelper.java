// Stand-in: AndroidX tracing Trace.isEnabled
package app.tracing;

import android.os.Trace;

public final class TraceHelper {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
