// Stand-in: javax.inject Provider (get)
package ie;

public interface a_2<T> {
    T get();
}
