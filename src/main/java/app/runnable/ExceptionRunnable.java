package app.runnable;

import app.listener.ResultListener;
import callbacks.BitmapCallback;

/**
 * Reports a task that ended in an exception, on the UI thread. Kind 1: a pack import's
 * ResultListener; kind 2: an image task's BitmapCallback.
 */
public final class ExceptionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ExceptionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((ResultListener) target).onFailure();
                return;
            default:
                ((BitmapCallback) target).onFailure();
        }
    }
}
