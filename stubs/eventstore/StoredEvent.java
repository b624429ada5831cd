// Stand-in: Firebase Transport PersistedEvent (id, context, event)
package eventstore;

public abstract class StoredEvent {
    public abstract long getId();

    public abstract logevents.EventContext getContext();

    public abstract logevents.LogEvent getLogEvent();
}
