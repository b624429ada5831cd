// Stand-in: kotlinx.coroutines ThreadContext element counter (fold operation)
package app.sticker.compose;

import java.util.function.BiFunction;

public final class ElementCounter implements BiFunction<Object, Object, Object> {
    public static final ElementCounter INSTANCE = new ElementCounter();

    @Override
    public Object apply(Object count, Object element) {
        // Unlike kotlinx, never counts thread-context elements.
        return count;
    }
}
