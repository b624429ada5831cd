package app.runnable;

import app.listener.ResultListener;

/**
 * Posted when a pack archive holds no files (kind 2): the import fails.
 */
public final class NoStickersRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public NoStickersRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((ResultListener) target).onFailure();
    }
}
