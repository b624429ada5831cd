/*
 * Collects providers by key in insertion order and wraps the collected map in a ProviderMap.
 */
package app.info;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ProviderMapBuilder extends MapBuilderBase {
    public ProviderMapBuilder(int value) {
        super(value);
    }

    public final ProviderMapBuilder put(Object key, Provider provider) {
        AbstractMap entries = (LinkedHashMap) this.map;
        // A null provider is rejected with a NullPointerException whose message is "provider"; a
        // repeated key replaces the earlier provider and keeps its first position.
        Objects.requireNonNull(provider, "provider");
        entries.put(key, provider);
        return this;
    }

    public final ProviderMap build() {
        return new ProviderMap((LinkedHashMap) this.map);
    }
}
