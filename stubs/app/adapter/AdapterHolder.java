// Stand-in: obfuscated component adapter wrapper; only keeps the wrapped object
package app.adapter;

public final class AdapterHolder {
    public static final class Adapter {
        public final Object value;

        public Adapter(Object value) {
            this.value = value;
        }
    }
}
