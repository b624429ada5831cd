// Stand-in: Firebase Transport backend (decorates an event before it is stored)
package backend;

import transport.LogEvent;

public interface TransportBackend {
    LogEvent prepare(LogEvent event);
}
