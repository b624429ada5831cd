// Stand-in: Firebase Transport EventStoreConfig (limits)
package eventstore;

/**
 * Keeps only two limits; the real config also holds timeouts and cleanup age.
 */
public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULTS = new EventStoreConfig(10 * 1024 * 1024L, 200);

    public final long maxStorageBytes;
    public final int loadBatchSize;

    public EventStoreConfig(long maxStorageBytes, int loadBatchSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.loadBatchSize = loadBatchSize;
    }

    public int getLimit() {
        return loadBatchSize;
    }
}
