// Stand-in: Firebase Transport TransportContext as the event store sees it
package logevents;

public class EventContext extends transport.EventContext {
    public EventContext(String backendName) {
        super(backendName);
    }
}
