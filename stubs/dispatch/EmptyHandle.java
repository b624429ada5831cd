// Stand-in: kotlinx.coroutines NonDisposableHandle
package dispatch;

public final class EmptyHandle implements DisposableHandle {
    public static final EmptyHandle INSTANCE = new EmptyHandle();

    @Override
    public void dispose() {
    }
}
