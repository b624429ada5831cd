package app.runnable;

import app.editor2.WebTextPresenter;
import app.listener.ResultListener;
import callbacks.BitmapCallback;

/**
 * Kind 2: a pack archive without its .txt pack file fails the import's ResultListener. Kind 3:
 * the presenter's text updater, which sends the current phrase to the page. Kind 4: an image task
 * without a source bitmap fails its BitmapCallback.
 */
public final class MissingFileRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MissingFileRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((ResultListener) target).onFailure();
                return;
            case 3:
                ((WebTextPresenter) target).updateTextPhrase();
                return;
            default:
                ((BitmapCallback) target).onFailure();
        }
    }
}
