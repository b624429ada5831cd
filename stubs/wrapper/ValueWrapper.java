// Stand-in: Google Play services ObjectWrapper
package wrapper;

public final class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
