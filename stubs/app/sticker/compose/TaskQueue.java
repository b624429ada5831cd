// Stand-in: kotlinx.coroutines LockFreeTaskQueue
package app.sticker.compose;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Unlike kotlinx's LockFreeTaskQueue, this queue has no close() that makes later adds fail.
 */
public final class TaskQueue<T> extends ConcurrentLinkedQueue<T> {
}
