// Stand-in: Firebase Transport TransportContext as the event store sees it (backend name and priority)
package logevents;

import eventtypes.EventCategory;

public class EventContext extends transport.EventContext {
    private final EventCategory category;

    public EventContext(String backendName) {
        this(backendName, EventCategory.DEFAULT);
    }

    public EventContext(String backendName, EventCategory category) {
        super(backendName);
        this.category = category;
    }

    public EventCategory getCategory() {
        return category;
    }

    public EventContext withCategory(EventCategory category) {
        return new EventContext(getBackendName(), category);
    }
}
