/*
 * A factory that picks its result by kind. Kind 0 yields a one-element set that binds a content
 * listener to the primary shared executor. Any other kind yields a single binding of a status
 * listener to the secondary executor.
 */
package app.info;

import java.util.Collections;
import java.util.Set;

public final class ProviderSwitch implements Factory {
    public final int kind;
    public final Object arg;
    public final Provider provider;

    @Override
    public final Object get() {
        switch (kind)
        {
            case 0:
            {
                ContentListener listener = (ContentListener)this.provider.get();
                Set<ListenerBinding> bindings = Collections.singleton(new ListenerBinding(listener, SharedExecutors.primary));
                Checks.checkNotNull(bindings);
                return bindings;
            }

            default:
            {
                // Unlike kind 0, this branch returns a bare binding and not a set.
                StatusListener listener = (StatusListener)this.provider.get();
                return new ListenerBinding(listener, SharedExecutors.secondary);
            }
        }
    }

    public ProviderSwitch(Object arg, Provider param2, int i) {
        super();
        this.kind = i;
        this.arg = arg;
        this.provider = param2;
    }
}
