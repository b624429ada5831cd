// Stand-in: Firebase Transport GlobalMetrics (storage metrics)
package metrics;

public final class EventStoreSizeInfo {
    public final EventStoreLimits storageMetrics;

    public EventStoreSizeInfo(EventStoreLimits storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
