/*
 * When run, cancels the given Future with interruption allowed if the task has already been
 * cancelled, and does nothing otherwise.
 */
package app.info;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final CancellableFuture task;
    public final Future future;

    public FutureCanceller(CancellableFuture task, Future future) {
        this.task = task;
        this.future = future;
    }

    @Override
    public final void run() {
        CancellableFuture ref = this.task;
        Future future = this.future;
        // The state is checked only when run is called, so a later cancellation is not passed on.
        if (ref.isCancelled()) {
            future.cancel(true);
        }
    }
}
