// Stand-in: obfuscated dispatcher registry; its current provider yields no value
package registry;

public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();

    public Entry current() {
        return new Entry();
    }

    public static final class Entry {
        public Object value() {
            return null;
        }
    }
}
