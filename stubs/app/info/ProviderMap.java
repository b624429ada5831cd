// Stand-in: Dagger MapProviderFactory (a map of providers)
package app.info;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderMap {
    public final Map map;

    public ProviderMap(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
