// Stand-in: kotlinx.coroutines CompletionState.toState(result, onCancellation)
package util;

public final class ResultStates {
    public static Object toState(Object result, re.l_2 onCancellation) {
        return k6.b6_2.h(result, onCancellation);
    }
}
