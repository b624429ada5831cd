// Stand-in: Guava-style ImmutableSet of strings (internal)
package k6;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class u6_2 {
    private final Set<String> items;

    public u6_2(String... items) {
        // Null items are kept, unlike Guava's ImmutableSet, which throws.
        this.items = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(items)));
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }
}
