// Stand-in: kotlinx.coroutines DebugStrings.toDebugString
package dispatch;

public final class DebugStrings {
    public static String toDebugString(Object value) {
        return value.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(value));
    }
}
