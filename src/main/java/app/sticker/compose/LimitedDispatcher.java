/*
 * Funnels Runnables onto a base dispatcher while keeping at most parallelism worker loops active.
 * Q queues the task and, when a slot is free under lock, reserves it and submits this object to
 * the base dispatcher as the worker. Each run drains the shared queue, resubmits itself after 16
 * tasks if the base's R() is true, and frees its slot only once the queue is found empty under the
 * lock; runningWorkers is volatile so Q's unlocked pre-check reads a current count.
 */
package app.sticker.compose;

import ze.t_2;
import ze.u_2;

public final class LimitedDispatcher extends ze.n_2 implements Runnable, u_2 {

    public final u_2 delayDispatcher;

    public final ze.n_2 dispatcher;

    public final Object lock;
    public final int parallelism;

    public final TaskQueue<Runnable> taskQueue;
    private volatile int runningWorkers;

    public LimitedDispatcher(ze.n_2 baseDispatcher, int parallelism) {
        this.dispatcher = baseDispatcher;
        this.parallelism = parallelism;
        // When the base dispatcher is not a u_2, t_2.a is used instead.
        u_2 delay = baseDispatcher instanceof u_2 ? (u_2) baseDispatcher : null;
        this.delayDispatcher = delay == null ? t_2.a : delay;
        this.taskQueue = new TaskQueue<>();
        this.lock = new Object();
    }

    @Override // ze.n_2
    public final void Q(le.f_2 context, Runnable block) {
        this.taskQueue.add(block);
        if (this.runningWorkers < this.parallelism) {
            boolean started = false;
            synchronized (this.lock) {
                if (this.runningWorkers < this.parallelism) {
                    this.runningWorkers++;
                    started = true;
                }
            }
            if (started) {
                this.dispatcher.Q(this, this);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        while (true) {
            int completed = 0;
            while (true) {
                Runnable task = this.taskQueue.poll();
                if (task == null) {
                    break;
                }
                try {
                    task.run();
                } catch (Throwable th) {
                    com.google.gson.internal.h_2.i(le.g_2.c, th);
                }
                // After a batch of tasks, hand the thread back if the underlying dispatcher asks for it.
                if (++completed >= 16 && this.dispatcher.R()) {
                    this.dispatcher.Q(this, this);
                    return;
                }
            }
            // Decrementing and re-checking the queue under the same lock as Q means a task added
            // after poll returned null is never left without a worker.
            synchronized (this.lock) {
                this.runningWorkers--;
                if (this.taskQueue.size() == 0) {
                    return;
                }
                this.runningWorkers++;
            }
        }
    }
}
