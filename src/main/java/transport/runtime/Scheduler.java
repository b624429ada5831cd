/*
 * Contract for accepting an event for a context, with a GestureTracker that is told the outcome.
 */
package transport.runtime;

import gesture.GestureTracker;

import transport.EventContext;
import transport.LogEvent;

public interface Scheduler {
   void schedule(EventContext eventContext, LogEvent logEvent, GestureTracker gestureTracker);
}
