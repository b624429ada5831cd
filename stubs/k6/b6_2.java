// Stand-in: kotlinx.coroutines CompletionState.toState(value, onCancellation)
package k6;

public final class b6_2 {
    /**
     * Failed results are returned as they are, unlike kotlinx, which wraps them as exceptional.
     */
    public static Object h(Object value, re.l_2 onCancellation) {
        return onCancellation != null ? new ze.k_2(value, onCancellation) : value;
    }
}
