/*
 * Insertion-ordered map kept as a doubly linked list of nodes, whose iterators keep working while
 * entries are removed. Each iterator handed out is registered as a remove listener in a weak map.
 * remove tells every live listener about the node before unlinking it, so each iterator can move
 * its cursors off that node. Lookups walk the list from head unless a subclass overrides findNode.
 * Since setValue throws, the only way to change a key's value is to remove it and add it again.
 */
package util.safemap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Told about every removed node, so that live iterators can move past it.
     */
    public interface RemoveListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Weak keys let an iterator that is no longer referenced drop out without being unregistered;
     * the Boolean values are never read.
     */
    public WeakHashMap<RemoveListener<K, V>, Boolean> iteratorListeners = new WeakHashMap<>();
    /**
     * Counts linked nodes: add increments it, and only a remove that finds its key decrements it.
     */
    public int size = 0;

    /**
     * Calls equals on each stored key in turn and returns null when nothing matches, including for
     * a null k.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * If the key is present, returns the stored value and leaves it unchanged; otherwise appends
     * and returns null. A present key that maps to null also returns null.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }
        add(key, v);
        return null;
    }

    /**
     * Callers must ensure the key is absent, as putIfAbsent does. The new node goes after tail, or
     * becomes both head and tail when the map is empty.
     */
    public final Node<K, V> add(K k, V v) {
        Node<K, V> newNode = new Node<>(k, v);
        size++;
        if (tail == null) {
            head = tail = newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }
        return newNode;
    }

    @SuppressWarnings("UnusedReturnValue")
    public V remove(K key) {
        Node<K, V> toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Listeners are told before the links change, so they can still follow the removed node's
        // prev and next to its neighbours.
        if (!iteratorListeners.isEmpty()) {
            for (RemoveListener<K, V> iter : iteratorListeners.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }

        // A missing prev means the node was head, and a missing next means it was tail; removing
        // the only node leaves both head and tail null.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        // The links are cleared only after every listener has stepped past the node.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The end is fixed to the current tail, so entries added after this call are not visited.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iteratorListeners.put(iterator, false);
        return iterator;
    }

    /**
     * Unlike iterator(), this reads head and the next links at each step, so entries appended
     * during iteration are visited.
     */
    public final SafeIterableMap<K, V>.ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        iteratorListeners.put(iterator, false);
        return iterator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Sizes are compared first, then entries pairwise in order, so the same mappings in a
        // different insertion order compare unequal.
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (true) {
            if (iterator1.hasNext() && iterator2.hasNext()) {
                Map.Entry<K, V> next1 = iterator1.next();
                Object next2 = iterator2.next();
                if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                    return false;
                }
            } else {
                return !iterator1.hasNext() && !iterator2.hasNext();
            }
        }
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, so the result ignores order while equals
        // does not; equal maps still get equal hashes.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    /**
     * Walks from cursorStart up to cursorEnd, the last node at creation; advance and retreat
     * decide the direction.
     */
    public abstract static class SupportIterator<K, V> implements Iterator, RemoveListener<K, V> {
        public Node<K, V> cursorEnd;
        public Node<K, V> cursorStart;

        public SupportIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.cursorEnd = expectedEnd;
            this.cursorStart = start;
        }

        public abstract Node<K, V> retreat(Node<K, V> node);
        public abstract Node<K, V> advance(Node<K, V> node);

        @Override
        public final boolean hasNext() {
            return cursorStart != null;
        }

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // Trace with nodes A, B, C, start B and end C: removing C moves end back to B;
            // removing B then finds start and end both at B and clears both, ending the iteration.
            if (cursorEnd == node && node == cursorStart) {
                cursorStart = null;
                cursorEnd = null;
            }

            if (cursorEnd == node) {
                cursorEnd = retreat(cursorEnd);
            }

            // A removed start moves forward, or becomes null when it was also the end.
            if (cursorStart == node) {
                cursorStart = cursorStart == cursorEnd || cursorEnd == null ? null : advance(cursorStart);
            }
        }

        @Override
        public final Object next() {
            Node<K, V> result = cursorStart;
            // Stopping once start has reached end makes the range inclusive of both.
            cursorStart = cursorStart == cursorEnd || cursorEnd == null ? null : advance(cursorStart);
            return result;
        }
    }

    public static final class AscendingIterator<K, V> extends SupportIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }
    }

    public static final class DescendingIterator<K, V> extends SupportIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Starts before head: the first next returns head, and each later call follows current.next.
     */
    public final class ForwardIterator implements Iterator, RemoveListener<K, V> {
        public Node<K, V> current;
        public boolean isFirst = true;

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // After removal of current, the next call returns its successor; if current was head,
            // isFirst is set again and iteration restarts at the new head.
            if (node == current) {
                current = current.prev;
                isFirst = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (isFirst) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public final Object next() {
            Node<K, V> result;
            if (isFirst) {
                isFirst = false;
                result = head;
            } else {
                // Past the end this returns null rather than throwing NoSuchElementException.
                result = current != null ? current.next : null;
            }
            current = result;
            return result;
        }
    }

    /**
     * A key and value fixed at construction; equals and hashCode call methods on both, so a null
     * key or value throws NullPointerException there.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return key.equals(node.key) && value.equals(node.value);
        }

        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }
}
