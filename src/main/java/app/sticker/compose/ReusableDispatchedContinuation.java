/*
 * Wraps a delegate continuation so that a resume either goes through the dispatcher or runs inline
 * on the current thread's event loop. When dispatch is needed, or an unconfined loop is already
 * active, resumeWith stores the converted result in state with resumeMode 0 and hands this task
 * off, and takeState later returns that value. Otherwise it resumes the delegate at once, with the
 * thread context set from countOrElement, and then drains the loop's queued unconfined events.
 * awaitReusable waits until the reusable slot is no longer claimed, then detaches any cancellable
 * continuation in it from its parent.
 */
package app.sticker.compose;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import continuation.Continuation;
import continuation.CoroutineContext;

import dispatch.CancellableContinuation;
import dispatch.CancellationCallback;
import dispatch.DebugStrings;
import dispatch.DispatchedTask;
import dispatch.Dispatcher;
import dispatch.EmptyHandle;
import dispatch.EventLoop;
import dispatch.EventLoopHolder;

import frames.StackFrame;

import util.Checks;
import util.ResultStates;

/*
 * Resumes a delegate continuation through a dispatcher, or directly on the
 * current event loop when no dispatch is needed.
 *
 * @param <T> the type of the resumed value
 */
public final class ReusableDispatchedContinuation<T> extends DispatchedTask<T> implements Continuation<T>, StackFrame {

    public final Dispatcher dispatcher;
    public final Continuation<T> delegate;
    public final Object countOrElement;
    /**
     * Holds a result between scheduling and takeState; BitmapComposer.UNDEFINED means nothing is
     * pending.
     */
    public Object state;
    private volatile Object _reusableCancellableContinuation;
    static {
        AtomicReferenceFieldUpdater.newUpdater(
                ReusableDispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    }

    public ReusableDispatchedContinuation(Dispatcher dispatcher, Continuation<? super T> delegate){
        this.dispatcher = dispatcher;
        this.delegate = (Continuation<T>) delegate;
        this.state = BitmapComposer.UNDEFINED;
        // Folded once over the delegate's context, starting from 0, and passed through
        // Checks.checkNotNull; each inline resume then hands it to ThreadContext.update.
        Object fold = this.getContext().fold(0, ElementCounter.INSTANCE);
        Checks.checkNotNull(fold);
        this.countOrElement = fold;
        this._reusableCancellableContinuation = null;
    }
    @Override
    public final StackFrame callerFrame() {
        Continuation<T> caller = this.delegate;
        // A delegate that is not a StackFrame ends the frame chain here with null.
        return caller instanceof StackFrame ? (StackFrame) caller : null;
    }

    @Override
    public final CoroutineContext getContext(){
        return delegate.getContext();
    }
    public final void awaitReusable(){
        // Spin while the reusable continuation is claimed
        while (this._reusableCancellableContinuation == BitmapComposer.REUSABLE_CLAIMED) {}
        // Read again after the spin, so it sees whatever replaced the claim marker; only a
        // CancellableContinuation with a parent handle is detached below.
        Object reusableCancellableContinuation = _reusableCancellableContinuation;
        CancellableContinuation cancellable = null;

        if (reusableCancellableContinuation instanceof CancellableContinuation)
            cancellable = (CancellableContinuation) reusableCancellableContinuation;
        // Disposes the parent handle and replaces it with EmptyHandle, detaching the continuation from its parent.
        if(cancellable != null && cancellable.parentHandle != null) {
            cancellable.parentHandle.dispose();
            cancellable.parentHandle = EmptyHandle.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result){
        CoroutineContext context = delegate.getContext();
        Object state = ResultStates.toState(result, null);
        // Dispatch path: the dispatcher later runs this task, which picks the value up through
        // takeState.
        if(dispatcher.isDispatchNeeded()){
            this.state = state;
            this.resumeMode = 0;
            dispatcher.dispatch(context, this);
        } else {
            // use Unconfined tactics
            EventLoop unconfined = EventLoopHolder.eventLoop();
            // An active unconfined loop means a resume is already running higher on this thread,
            // so the task is queued on that loop instead of nesting another resume on the stack.
            if(unconfined.isUnconfinedLoopActive()){
                this.state = state;
                this.resumeMode = 0;
                unconfined.dispatchUnconfined(this);
            } else {
                Object oldValue;
                // The use count is raised for the inline run and lowered once on each way out: at
                // the end, or in the catch block when handleFatalException itself throws.
                unconfined.incrementUseCount(true);
                try{
                    CoroutineContext context_ = getContext();
                    // The old value is kept so the finally block can put the thread's context back
                    // even when the delegate throws.
                    oldValue = ThreadContext.update(context_, countOrElement);
                    try{
                        delegate.resumeWith(result);
                    } finally {
                        ThreadContext.restore(context_, oldValue);
                    }
                    // Runs queued unconfined events one by one until processUnconfinedEvent
                    // returns false, including any queued by the resume above.
                    do ; while (unconfined.processUnconfinedEvent());
                } catch (Throwable th){
                    try {
                        // A throw from the resume or the drain goes to handleFatalException with a
                        // null second argument; if that returns, control falls through to the
                        // decrement below.
                        handleFatalException(th, null);
                    } catch (Throwable ex){
                        unconfined.decrementUseCount();
                        throw ex;
                    }
                }
                unconfined.decrementUseCount();
            }
        }
    }

    // Returns the pending state and resets it to UNDEFINED
    @Override
    public final Object takeState(){
        // A scheduled value moves out exactly once: a second call returns UNDEFINED.
        Object old = this.state;
        this.state = BitmapComposer.UNDEFINED;
        return old;
    }

    @Override
    public final String toString(){
        StringBuilder sb = android.support.v4.media.c_2.a("DispatchedContinuation[");
        sb.append(this.dispatcher).append(", ");

        sb.append(DebugStrings.toDebugString(this.delegate)).append(']');
        return sb.toString();
    }

    @Override
    public final Continuation<T> reusableDelegate(){
        return this;
    }
    @Override
    public final void onCancellation(Object state, Throwable cause){
        // Any other state is ignored, so cancellation runs a handler only when the state carries
        // one.
        if(state instanceof CancellationCallback){
            CancellationCallback callback = (CancellationCallback) state;
            callback.handler.invoke(cause);
        }
    }

}
