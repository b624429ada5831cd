// Stand-in: kotlinx.coroutines ThreadLocalEventLoop; a() = this thread's event loop
package ze;

public final class v0_2 {
    public static final v0_2 a = new v0_2();

    private static final ThreadLocal<b0_2> LOOP = ThreadLocal.withInitial(b0_2::new);

    public static b0_2 a() {
        return LOOP.get();
    }
}
