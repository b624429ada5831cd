// Stand-in: Firebase Firelog options (library, enabled, event type)
package firelog;

public final class FirelogOptions {
    public final String library;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public FirelogOptions(String library, boolean enableFirelog, int firelogEventType) {
        this.library = library;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FirelogOptions)) {
            return false;
        }
        FirelogOptions o = (FirelogOptions) other;
        return library.equals(o.library) && enableFirelog == o.enableFirelog && firelogEventType == o.firelogEventType;
    }

    @Override
    public int hashCode() {
        return (library.hashCode() * 31 + (enableFirelog ? 1 : 0)) * 31 + firelogEventType;
    }
}
