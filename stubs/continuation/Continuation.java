// Stand-in: Kotlin Continuation (getContext, resumeWith)
package continuation;

public interface Continuation<T> extends le.d_2 {
    @Override
    CoroutineContext getContext();

    void resumeWith(Object result);

    @Override
    default void c(Object result) {
        resumeWith(result);
    }
}
