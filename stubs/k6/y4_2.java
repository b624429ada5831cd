// Stand-in: Kotlin Intrinsics (b = areEqual, f = checkNotNullExpressionValue, g = checkNotNullParameter)
package k6;

public final class y4_2 {
    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void g(Object value, String paramName) {
        if (value == null) {
            // The message leaves out the calling class and method that Kotlin's Intrinsics adds.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
