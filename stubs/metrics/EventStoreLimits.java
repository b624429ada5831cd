// Stand-in: Firebase Transport StorageMetrics (current and max bytes)
package metrics;

public final class EventStoreLimits {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public EventStoreLimits(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
