// Stand-in: Firebase Transport BackendRegistry; no backend is registered
package backend;

public class BackendRegistry {
    public TransportBackend get(String backendName) {
        return null;
    }
}
