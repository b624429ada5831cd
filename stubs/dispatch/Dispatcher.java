// Stand-in: kotlinx.coroutines CoroutineDispatcher (readable names over ze.n_2)
package dispatch;

public abstract class Dispatcher extends ze.n_2 {
    public boolean isDispatchNeeded() {
        return R();
    }

    public void dispatch(continuation.CoroutineContext context, Runnable block) {
        Q(context, block);
    }
}
