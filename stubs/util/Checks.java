// Stand-in: Kotlin Intrinsics.checkNotNull
package util;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
