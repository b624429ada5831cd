// Stand-in: Dagger Preconditions.checkNotNull (provider results must not be null)
package app.info;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
