package tasks;

import app.language.SizeCallbackAdapter;

/**
 * Posted to the UI thread when neither pack url gave a size (the only kind used is 3): the size
 * label of the language screen is cleared instead of showing the size of an earlier choice.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SizeCallbackAdapter adapter = (SizeCallbackAdapter) target;
        if (adapter.fragment.z()) {
            adapter.fragment.binding.fileSizeTv.setText("");
        }
    }
}
