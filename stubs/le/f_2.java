// Stand-in: Kotlin CoroutineContext (internal); get(key) finds an element, none are held here
package le;

public interface f_2 {
    default <E extends a_2> E get(b_2<E> key) {
        return null;
    }

    /** CoroutineContext.Element. */
    interface a_2 extends f_2 {
    }

    /** CoroutineContext.Key. */
    interface b_2<E extends a_2> {
    }
}
