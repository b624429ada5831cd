// Stand-in: kotlinx.coroutines EventLoop (S = decrementUseCount, U = dispatchUnconfined, V = incrementUseCount, W = isUnconfinedLoopActive, X = processUnconfinedEvent)
package ze;

public class b0_2 {
    private int useCount;

    public final void S() {
        useCount--;
    }

    public final void U(Runnable task) {
        task.run();
    }

    public final void V(boolean unconfined) {
        useCount++;
    }

    public final boolean W() {
        return false;
    }

    public final boolean X() {
        return false;
    }
}
