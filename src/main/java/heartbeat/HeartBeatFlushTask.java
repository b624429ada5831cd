/*
 * Records one heartbeat, made of the current time and the version provider's user agent, into
 * storage reached through the controller, which submits this task to its executor.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatFlushTask implements Callable<Void> {
    public final HeartBeatController controller;

    public HeartBeatFlushTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Void call() {
        HeartBeatController controller = this.controller;

        // Locking on the controller serialises flush tasks that share it, so their storage writes
        // do not interleave.
        synchronized (controller) {
            // Stores the current time together with the current user agent.
            controller.storageProvider.get().storeHeartBeat(System.currentTimeMillis(), controller.userAgentProvider.get().getUserAgent());
            return null;
        }
    }
}
