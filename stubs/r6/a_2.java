// Stand-in: Firebase AnalyticsConnector (b = register an event listener); no events are ever sent
package r6;

import android.os.Bundle;

public interface a_2 {
    void b(a_3 listener);

    /** AnalyticsConnectorListener-style callback: origin, name, params, timestamp. */
    interface a_3 {
        void a(String origin, String name, Bundle params, long timestamp);
    }
}
