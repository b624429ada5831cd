package runnables;

import callbacks.BitmapCallback;

/**
 * Posted to the UI thread when an export has written its file: hands the file path over, or
 * reports a failure when no path was produced.
 */
public final class EndCallbackWithPathTask implements Runnable {
    public final BitmapCallback<String> listener;
    public final String path;
    public final int kind;

    @SuppressWarnings("unchecked")
    public EndCallbackWithPathTask(BitmapCallback<?> listener, String path, int kind) {
        this.listener = (BitmapCallback<String>) listener;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (listener == null) {
            return;
        }
        if (path == null || path.isEmpty()) {
            listener.onFailure();
        } else {
            listener.onSuccess(path);
        }
    }
}
