// Stand-in: Firebase Transport LogSourceMetrics (dropped events of one transport)
package metrics;

import java.util.List;

public final class TransportEvents {
    public static final int DEFAULT_FLAG = 0;

    public final String transportName;
    public final List droppedEvents;

    public TransportEvents(String transportName, List droppedEvents) {
        this.transportName = transportName;
        this.droppedEvents = droppedEvents;
    }
}
