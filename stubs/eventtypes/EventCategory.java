// Stand-in: Firebase Transport Priority (the event store's categories)
package eventtypes;

public enum EventCategory {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
