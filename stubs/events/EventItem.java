// Stand-in: Firebase components Event (a published event)
package events;

public class EventItem {
    /** The published payload; no event of this stand-in carries one. */
    public Object get() {
        return null;
    }
}
