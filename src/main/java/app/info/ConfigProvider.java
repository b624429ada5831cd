/*
 * Returns the RuntimeConfig currently stored in the holder, after checking that it is not null.
 */
package app.info;

public final class ConfigProvider implements Factory {
    public final ValueHolder source;

    @Override
    public final Object get() {
        RuntimeConfig config = (RuntimeConfig) this.source.value;
        Checks.checkNotNull(config);
        return config;
    }

    public ConfigProvider(ValueHolder source) {
        this.source = source;
    }
}
