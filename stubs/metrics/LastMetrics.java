// Stand-in: Firebase Transport TimeWindow (start and end ms)
package metrics;

public final class LastMetrics {
    public final long startMs;
    public final long endMs;

    public LastMetrics(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
