/*
 * Constructing this class, while holding the FirelogLoggers class lock, builds
 * FirelogOptions("common", true, 1). It creates the shared FirelogLoggerCache if none exists yet,
 * then fetches the logger for those options from the cache. The returned logger is not stored on
 * this object.
 */
package app.logging;

import firelog.FirelogLogger;
import firelog.FirelogLoggerCache;
import firelog.FirelogLoggers;
import firelog.FirelogOptions;

public final class EventLogBootstrap {

    public EventLogBootstrap() {
        Class<FirelogLoggers> lock;
        Class innerLock = lock = FirelogLoggers.class;
        synchronized (lock) {
            // Builder validation: both required properties are always set here
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            FirelogOptions options = new FirelogOptions("common", true, 1);
            // This is the same FirelogLoggers.class monitor already held above. Java monitors are
            // reentrant, so the nested block does not block.
            synchronized (innerLock) {
                // The cache is created only on first use, and every later construction reuses it.
                if (FirelogLoggers.cache == null) {
                    FirelogLoggers.cache = new FirelogLoggerCache();
                }
                FirelogLogger logger = (FirelogLogger) FirelogLoggers.cache.get(options);
            }
        }
    }
}
