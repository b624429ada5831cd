// Stand-in: Firebase Transport AutoValue_PersistedEvent
package eventstore;

/**
 * Holds an event's id, context and event; unlike AutoValue, it accepts null fields unchecked.
 */
public final class EventRecord extends StoredEvent {
    public final long id;
    public final logevents.EventContext context;
    public final logevents.LogEvent event;

    public EventRecord(long id, logevents.EventContext context, logevents.LogEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public logevents.EventContext getContext() {
        return context;
    }

    @Override
    public logevents.LogEvent getLogEvent() {
        return event;
    }
}
