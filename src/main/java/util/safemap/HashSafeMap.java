package util.safemap;

import java.util.HashMap;

/**
 * Also keeps every node in a HashMap, so that {@link #findNode(Object)} does not walk the list.
 */
public final class HashSafeMap<K, V> extends SafeIterableMap<K, V> {
    /**
     * Must index exactly the nodes in the list, since findNode reads only this map.
     */
    public HashMap<K, SafeIterableMap.Node<K, V>> hashIndex = new HashMap<>();

    @Override
    public final Node<K, V> findNode(K k) {
        return hashIndex.get(k);
    }

    public final boolean contains(K k) {
        return hashIndex.containsKey(k);
    }

    @Override
    public final V putIfAbsent(K k, V v) {
        Node<K, V> current = findNode(k);
        if (current != null) {
            return current.value;
        }
        // The node returned by add is indexed, so a later findNode finds this same node.
        hashIndex.put(k, add(k, v));
        return null;
    }

    @Override
    public final V remove(K key) {
        // super.remove looks the node up through this index, so the index entry may be dropped
        // only afterwards.
        V removed = super.remove(key);
        hashIndex.remove(key);
        return removed;
    }
}
