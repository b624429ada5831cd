/*
 * A unit of work that SendEventTask submits through WorkScheduler. It hands the prepared event to
 * the scheduler's synchronizer for its context, then calls the clock's schedule with the same
 * context and 1. It returns null because it has no result.
 */
package transport.runtime;

import transport.EventContext;
import transport.LogEvent;

import work.WorkScheduler;

public final class PersistEventTask implements WorkScheduler.Work {
   public final DefaultScheduler scheduler;
   public final EventContext transportContext;
   public final LogEvent event;

   @Override
   public final Object execute() {
      this.scheduler.synchronizer.persist(this.transportContext, this.event);
      this.scheduler.clock.schedule(this.transportContext, 1);
      return null;
   }

   public PersistEventTask(DefaultScheduler scheduler, EventContext transportContext, LogEvent event) {
      this.scheduler = scheduler;
      this.transportContext = transportContext;
      this.event = event;
   }
}
