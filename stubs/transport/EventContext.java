// Stand-in: Firebase Transport TransportContext (backend name)
package transport;

public class EventContext {
    private final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
