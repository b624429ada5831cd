// Stand-in: kotlinx.coroutines CancellableContinuationImpl (only its parent handle is touched)
package dispatch;

public class CancellableContinuation {
    public DisposableHandle parentHandle;
}
