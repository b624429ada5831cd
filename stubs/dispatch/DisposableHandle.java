// Stand-in: kotlinx.coroutines DisposableHandle
package dispatch;

public interface DisposableHandle {
    void dispose();
}
