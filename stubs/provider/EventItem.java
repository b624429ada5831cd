// Stand-in: Firebase components Provider (get)
package provider;

public interface EventItem<T> {
    T get();
}
