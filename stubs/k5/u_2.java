// Stand-in: Google Mobile Ads signal pinger (internal); c() reports nothing (no network)
package k5;

import android.util.Pair;

public final class u_2 {
    public static void c(Object reporter, Object context, String action, Pair<String, String>... params) {
    }
}
