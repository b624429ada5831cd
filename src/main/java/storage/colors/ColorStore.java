package storage.colors;

import java.util.List;

/**
 * Where the recently used colours are kept.
 */
public interface ColorStore {
    /** The recent colours as hex strings, most recent first; empty when there are none. */
    List<String> getLastColors();
}
