/*
 * A factory whose get result depends on kind. Kind 0 binds a load listener to the primary shared
 * executor. Kind 1 returns a one-element set that binds a click listener to that same executor.
 * Any other kind looks up the PackageInfo for the application's package, and the two-provider
 * constructor always picks this kind.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;

public final class ContextProvider implements Factory {
    /**
     * Fixed at construction; any value other than 0 or 1 selects the package lookup.
     */
    public final int kind;
    public final Object source;
    public final Provider dependency;

    public ContextProvider(Object source, Provider dependency, int i) {
        super();
        this.kind = i;
        this.source = source;
        this.dependency = dependency;
    }

    public ContextProvider(Provider dependency, Provider source) {
        super();
        this.kind = 2;
        this.dependency = dependency;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0: {
                // The dependency must yield a listener for kinds 0 and 1 and a Context otherwise.
                LoadListener listener = (LoadListener) this.dependency.get();
                result = new ListenerBinding(listener, SharedExecutors.primary);
                break;
            }

            case 1: {
                ClickListener listener = (ClickListener) this.dependency.get();
                // Collections.singleton gives an immutable set with exactly one element.
                Set<ListenerBinding> bindings = Collections.singleton(new ListenerBinding(listener, SharedExecutors.primary));
                Checks.checkNotNull(bindings);
                result = bindings;
                break;
            }

            default: {
                Context context = (Context) this.dependency.get();
                // Here source must be an ApplicationInfoProvider; the first constructor accepts
                // any Object, so a mismatch shows only when get runs.
                ApplicationInfo info = ((ApplicationInfoProvider)this.source).get();
                result = null;
                try {
                    // Flags 0 asks for no extra package details beyond the defaults.
                    result = packages.PackageManagerWrapper.from(context).getPackageInfo(info.packageName, 0);
                }
                catch (PackageManager.NameNotFoundException e) {
                    // Package not found: the result stays null
                }

            }
        }

        return result;
    }
}
