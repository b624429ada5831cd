/*
 * Runs on DefaultScheduler's executor. It looks up the backend named by the event context, lets
 * that backend prepare the event, and submits a PersistEventTask carrying the prepared event. The
 * GestureTracker's complete receives null on success, an IllegalArgumentException when no backend
 * is registered under that name, or any exception thrown along the way.
 */
package transport.runtime;

import backend.TransportBackend;

import gesture.GestureTracker;

import transport.EventContext;
import transport.LogEvent;

public final class SendEventTask implements Runnable {
  public final DefaultScheduler scheduler;
  public final EventContext transportContext;
  public final GestureTracker callback;
  public final LogEvent event;

  @Override
  public final void run() {
    try {
      TransportBackend backend = scheduler.eventStore.get(transportContext.getBackendName());
      if (backend == null) {
        String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        DefaultScheduler.logger.warning(message);
        this.callback.complete(new IllegalArgumentException(message));
      } else {
        LogEvent preparedEvent = backend.prepare(this.event);
        PersistEventTask persistTask = new PersistEventTask(this.scheduler, this.transportContext, preparedEvent);
        scheduler.workScheduler.submit(persistTask);
        // Success is reported once submit returns. Whether persistence has finished by then
        // depends on the WorkScheduler.
        this.callback.complete((Exception) null);
      }
    } catch (Exception e) {
      // An exception with no message is logged as "Error scheduling event null".
      StringBuilder builder = (new StringBuilder()).append("Error scheduling event ");
      String message = builder.append(e.getMessage()).toString();
      DefaultScheduler.logger.warning(message);
      this.callback.complete(e);
    }

  }

  public SendEventTask(DefaultScheduler scheduler, EventContext transportContext, GestureTracker callback, LogEvent event) {
    this.scheduler = scheduler;
    this.transportContext = transportContext;
    this.callback = callback;
    this.event = event;
  }
}
