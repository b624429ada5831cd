// Stand-in: Firebase Transport EventInternal as read back from the event store, and its Builder
package logevents;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LogEvent extends transport.LogEvent {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EventPayload payload;
    public final Integer code;
    public final Map<String, String> metadata;

    LogEvent(LogEventData.LogEventBuilder builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        payload = builder.payload;
        code = builder.code;
        metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    public static Builder newBuilder() {
        return new LogEventData.LogEventBuilder();
    }

    public Builder toBuilder() {
        LogEventData.LogEventBuilder builder = new LogEventData.LogEventBuilder();
        builder.transportName = transportName;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.payload = payload;
        builder.code = code;
        builder.metadata.putAll(metadata);
        return builder;
    }

    /**
     * There is no setter for payload or code, unlike Firebase's EventInternal.Builder, so only
     * toBuilder carries them over.
     */
    public abstract static class Builder {
        public abstract Builder setTransportName(String name);

        public abstract Builder setEventTimeMs(long time);

        public abstract Builder setUptimeMs(long time);

        public abstract Builder addMetadata(String key, String value);

        public abstract LogEvent build();
    }
}
