// Stand-in: kotlinx.coroutines NonDisposableHandle
package dispatch;

public final class EmptyHandle {
    public static final EmptyHandle INSTANCE = new EmptyHandle();
}
