// Stand-in: kotlinx.coroutines DispatchedTask (resume mode, state hand-off, fatal error handling)
package dispatch;

import continuation.Continuation;

public abstract class DispatchedTask<T> implements Runnable {
    public int resumeMode;
    public int label;

    public abstract Object takeState();

    public abstract Continuation<T> reusableDelegate();

    public void onCancellation(Object state, Throwable cause) {
    }

    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        Throwable cause = exception != null ? exception : finallyException;
        throw new IllegalStateException("Fatal exception in coroutines machinery", cause);
    }

    @Override
    public void run() {
        // Resumes with the raw state, with no cancellation check or exception unwrapping as
        // kotlinx.coroutines performs.
        Object state = takeState();
        Continuation<T> target = reusableDelegate();
        if (target != this) {
            target.resumeWith(state);
        }
    }
}
