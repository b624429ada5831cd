// Stand-in: Firebase Firelog logger cache (one logger per options)
package firelog;

import java.util.HashMap;
import java.util.Map;

public final class FirelogLoggerCache {
    private final Map<FirelogOptions, FirelogLogger> loggers = new HashMap<>();

    public synchronized Object get(FirelogOptions options) {
        FirelogLogger logger = loggers.get(options);
        if (logger == null) {
            logger = new FirelogLogger(options);
            loggers.put(options, logger);
        }
        return logger;
    }
}
