// Stand-in: Firebase Transport SynchronizationGuard; Supplier = its CriticalSection
package eventsync;

public final class AsyncLoader {
    private AsyncLoader() {
    }

    public interface Supplier {
        Object get();
    }
}
