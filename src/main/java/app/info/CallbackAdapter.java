/*
 * Forwards each remote event's two strings unchanged to the wrapped event listener, which lets
 * that listener be used where the remote listener stub type is needed.
 */
package app.info;

public final class CallbackAdapter extends remote.EventListenerStub {
    public final events.EventListener delegate;

    public CallbackAdapter(events.EventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String s0, String s1) {
        delegate.onEvent(s0, s1);
    }
}
