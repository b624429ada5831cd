// Stand-in: Dagger MapProviderFactory builder base
package app.info;

import java.util.LinkedHashMap;

public abstract class MapBuilderBase {
    public final Object map;

    public MapBuilderBase(int expectedSize) {
        map = new LinkedHashMap(expectedSize);
    }
}
