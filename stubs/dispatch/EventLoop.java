// Stand-in: kotlinx.coroutines EventLoop for unconfined resumes (queue and use count)
package dispatch;

import java.util.ArrayDeque;

public class EventLoop {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private long useCount;

    public boolean isUnconfinedLoopActive() {
        return useCount > 0;
    }

    public void dispatchUnconfined(DispatchedTask<?> task) {
        queue.addLast(task);
    }

    public void incrementUseCount(boolean unconfined) {
        // The unconfined flag is ignored, while kotlinx.coroutines weights unconfined uses
        // separately.
        useCount++;
    }

    public void decrementUseCount() {
        useCount--;
    }

    public boolean processUnconfinedEvent() {
        Runnable task = queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
