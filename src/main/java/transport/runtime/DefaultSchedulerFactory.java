/*
 * A provider that builds a new DefaultScheduler on every get() call. It pulls the executor,
 * backend registry, clock, synchronizer and work scheduler from their own ie.a_2 providers at that
 * moment, not at construction. Whether two schedulers share these dependencies depends on what
 * those providers return.
 */
package transport.runtime;

import backend.BackendRegistry;

import eventstore.Synchronizer;

import java.util.concurrent.Executor;

import scheduling.Clock;

import work.WorkScheduler;

public final class DefaultSchedulerFactory implements ie.a_2 {
   public final ie.a_2<Executor> executorProvider;
   public final ie.a_2<BackendRegistry> eventStoreProvider;
   public final ie.a_2<Clock> clockProvider;
   public final ie.a_2<Synchronizer> synchronizerProvider;
   public final ie.a_2<WorkScheduler> workSchedulerProvider;

   @Override
   public final Object get() {
      Executor executor = (Executor) this.executorProvider.get();
      BackendRegistry eventStore = (BackendRegistry) this.eventStoreProvider.get();
      Clock clock = (Clock) this.clockProvider.get();
      Synchronizer synchronizer = (Synchronizer) this.synchronizerProvider.get();
      WorkScheduler workScheduler = (WorkScheduler) this.workSchedulerProvider.get();
      // A new scheduler is built on each call. Nothing here caches the result.
      DefaultScheduler scheduler = new DefaultScheduler(executor, eventStore, clock, synchronizer, workScheduler);
      return scheduler;
   }

   /**
    * Only stores the providers; none of them is resolved until get() runs.
    */
   public DefaultSchedulerFactory(ie.a_2<Executor> executorProvider, ie.a_2<BackendRegistry> eventStoreProvider, ie.a_2<Clock> clockProvider, ie.a_2<Synchronizer> synchronizerProvider, ie.a_2<WorkScheduler> workSchedulerProvider) {
      this.executorProvider = executorProvider;
      this.eventStoreProvider = eventStoreProvider;
      this.clockProvider = clockProvider;
      this.synchronizerProvider = synchronizerProvider;
      this.workSchedulerProvider = workSchedulerProvider;
   }
}
