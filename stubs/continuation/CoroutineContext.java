// Stand-in: Kotlin CoroutineContext as the dispatched continuation sees it (fold over elements)
package continuation;

import java.util.function.BiFunction;

public interface CoroutineContext extends le.f_2 {
    /** No elements are held, so folding gives the initial value. */
    default Object fold(Object initial, BiFunction<Object, Object, Object> operation) {
        return initial;
    }
}
