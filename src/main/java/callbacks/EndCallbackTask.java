package callbacks;

/**
 * Posted to the UI thread when an export ends without a result: reports the failure.
 */
public final class EndCallbackTask implements Runnable {
    public final BitmapCallback<?> listener;
    public final int kind;

    public EndCallbackTask(BitmapCallback<?> listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
