// Stand-in: obfuscated provider registry; its default provider yields no value
package app.registry;

public final class ProviderRegistry {
    public static final ProviderRegistry DEFAULT = new ProviderRegistry();

    public Entry getProvider() {
        return new Entry();
    }

    public static final class Entry {
        public Object getValue() {
            return null;
        }
    }
}
