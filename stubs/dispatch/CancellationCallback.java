// Stand-in: kotlinx.coroutines CompletedWithCancellation as a state (handler run on cancellation)
package dispatch;

public class CancellationCallback {
    public final re.l_2 handler;

    public CancellationCallback(re.l_2 handler) {
        this.handler = handler;
    }
}
