// Stand-in: Firebase Transport EventInternal as read back from the event store, and its Builder
package logevents;

public class LogEvent extends transport.LogEvent {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EventPayload payload;
    public final Integer code;

    LogEvent(LogEventData.LogEventBuilder builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        payload = builder.payload;
        code = builder.code;
    }

    public static Builder newBuilder() {
        return new LogEventData.LogEventBuilder();
    }

    public abstract static class Builder {
        public abstract Builder setTransportName(String name);

        public abstract Builder setEventTimeMs(long time);

        public abstract Builder setUptimeMs(long time);

        public abstract LogEvent build();
    }
}
