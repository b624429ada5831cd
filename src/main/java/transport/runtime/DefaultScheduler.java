/*
 * Implements Scheduler by wrapping each event in a SendEventTask and running it on the injected
 * Executor. schedule therefore returns without waiting for the backend lookup or for persistence.
 * The task reads eventStore, synchronizer, clock and workScheduler back from this instance.
 */
package transport.runtime;

import backend.BackendRegistry;

import eventstore.Synchronizer;

import gesture.GestureTracker;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import scheduling.Clock;

import transport.EventContext;
import transport.LogEvent;
import transport.TransportRuntime;

import work.WorkScheduler;

public final class DefaultScheduler implements Scheduler {
  /**
   * Named after TransportRuntime and shared with SendEventTask for its warnings.
   */
  public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
  public final Executor executor;
  public final BackendRegistry eventStore;
  public final Clock clock;
  public final Synchronizer synchronizer;
  public final WorkScheduler workScheduler;

  @Override
  public final void schedule(EventContext eventContext, LogEvent logEvent, GestureTracker gestureTracker) {
    SendEventTask task = new SendEventTask(this, eventContext, gestureTracker, logEvent);
    this.executor.execute(task);
  }

  public DefaultScheduler(Executor executor, BackendRegistry eventStore, Clock clock, Synchronizer synchronizer, WorkScheduler workScheduler) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.clock = clock;
    this.synchronizer = synchronizer;
    this.workScheduler = workScheduler;
  }
}
