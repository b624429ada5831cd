// Stand-in: Firebase Transport LogEventDropped (count and reason)
package metrics;

public final class DroppedEvent {
    public final long eventsDroppedCount;
    public final Reason reason;

    /**
     * Firebase builds these through newBuilder(), not a constructor.
     */
    public DroppedEvent(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }

    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
