/*
 * Builds space-separated text of name/version pairs. It combines a fixed part, taken from the set
 * given at construction, with the libraries currently in the set held by a WebViewCallback.
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList implements VersionInfoProvider {
    public final String description;
    public final WebViewCallback holder;

    @Override
    public final String describe() {
        WebViewCallback registrar = this.holder;
        Set unmodifiableSet;
        // The holder's payload must be a Set, as the int constructor sets up for any type other
        // than 1, and it is locked while being wrapped.
        synchronized ((Set) registrar.payload) {
            unmodifiableSet = Collections.unmodifiableSet((Set) registrar.payload);
        }
        // With nothing registered, only the fixed part is returned, with no trailing space.
        if (unmodifiableSet.isEmpty()) {
            return this.description;
        }
        StringBuilder builder = new StringBuilder().append(this.description);
        builder.append(' ');
        WebViewCallback registrar2 = this.holder;
        Set libraries;
        synchronized ((Set) registrar2.payload) {
            libraries = Collections.unmodifiableSet((Set) registrar2.payload);
        }
        builder.append(joinLibraries(libraries));
        return builder.toString();
    }

    public LibraryVersionList(Set<LibraryInfo> set, WebViewCallback registrar) {
        this.description = joinLibraries(set);
        this.holder = registrar;
    }

    /**
     * Example: libraries a/1 and b/2 give "a/1 b/2". The order follows the set's iterator, and an
     * empty set gives "".
     */
    public static String joinLibraries(Set<LibraryInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryInfo> it = set.iterator();
        while (it.hasNext()) {
            LibraryInfo next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
