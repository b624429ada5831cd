/*
 * Keeps an initially empty set of event names that ClientEventListener checks before it sends
 * anything to sink.
 */
package analytics;

import java.util.HashSet;

public final class AllowedEventsTracker {

    public final HashSet<String> allowedEvents;
    public final l8.a_2.b_2 sink;
    public AllowedEventsTracker(final r6.a_2 bus, final l8.a_2.b_2 sink) {
        this.sink = sink;
        bus.b(new ClientEventListener(this));
        allowedEvents = new HashSet<>();
    }
}
