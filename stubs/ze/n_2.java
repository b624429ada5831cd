// Stand-in: kotlinx.coroutines CoroutineDispatcher (Q = dispatch, R = isDispatchNeeded)
package ze;

public abstract class n_2 implements le.f_2.a_2 {
    public abstract void Q(le.f_2 context, Runnable block);

    public boolean R() {
        return true;
    }
}
