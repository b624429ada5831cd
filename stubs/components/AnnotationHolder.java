// Stand-in: Firebase components RestrictedComponentContainer (lookups by type)
package components;

import java.util.Set;

public interface AnnotationHolder extends Request {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    <T> provider.EventItem<T> getProvider(Class<T> type);

    Object getQualified(ComponentContainer qualifier);
}
