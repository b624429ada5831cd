// Stand-in: kotlinx.coroutines ThreadContext (update/restore of thread-context elements; none are held)
package app.sticker.compose;

public class ThreadContextUtil {
    public static final Object NO_ELEMENTS = new app.info.bj0("NO_THREAD_ELEMENTS", 0);

    public static Object update(le.f_2 context, Object countOrElement) {
        return NO_ELEMENTS;
    }

    public static void restore(le.f_2 context, Object oldState) {
    }
}
