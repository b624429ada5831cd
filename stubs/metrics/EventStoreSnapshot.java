// Stand-in: Firebase Transport ClientMetrics and its builder
package metrics;

import java.util.ArrayList;
import java.util.List;

public final class EventStoreSnapshot {
    public final LastMetrics window;
    public final List logSourceMetrics;
    public final EventStoreSizeInfo globalMetrics;
    public final long appNamespace;

    public EventStoreSnapshot(LastMetrics window, List logSourceMetrics, EventStoreSizeInfo globalMetrics, long appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * Holds bare fields with no build(), unlike ClientMetrics.Builder, whose build() returns a
     * ClientMetrics.
     */
    public static final class SnapshotBuilder {
        public LastMetrics lastMetrics;
        public List transportEvents = new ArrayList();
        public EventStoreSizeInfo sizeInfo;
        public long nextId;
    }
}
