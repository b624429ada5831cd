// Stand-in: Firebase Transport clock and upload scheduler (nowMs; schedule does nothing, no uploads)
package scheduling;

public class Clock {
    public long nowMs() {
        return System.currentTimeMillis();
    }

    public void schedule(transport.EventContext context, int attempt) {
    }
}
