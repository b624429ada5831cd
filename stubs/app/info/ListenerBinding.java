// Stand-in: Google Mobile Ads listener-with-executor pair (internal)
package app.info;

import java.util.concurrent.Executor;

public final class ListenerBinding {
    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
