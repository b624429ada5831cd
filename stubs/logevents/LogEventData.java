// Stand-in: Firebase Transport AutoValue_EventInternal (holds the Builder implementation)
package logevents;

public final class LogEventData {
    public static final class LogEventBuilder extends LogEvent.Builder {
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public EventPayload payload;
        public Integer code;
        public final java.util.Map<String, String> metadata = new java.util.HashMap<>();

        @Override
        public LogEvent.Builder setTransportName(String name) {
            transportName = name;
            return this;
        }

        @Override
        public LogEvent.Builder setEventTimeMs(long time) {
            eventMillis = time;
            return this;
        }

        @Override
        public LogEvent.Builder setUptimeMs(long time) {
            uptimeMillis = time;
            return this;
        }

        @Override
        public LogEvent.Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        @Override
        public LogEvent build() {
            // Missing required fields go unchecked, unlike the AutoValue builder, which throws
            // IllegalStateException.
            return new LogEvent(this);
        }
    }
}
