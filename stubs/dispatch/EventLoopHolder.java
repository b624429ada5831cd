// Stand-in: kotlinx.coroutines ThreadLocalEventLoop (one EventLoop per thread)
package dispatch;

public final class EventLoopHolder {
    private static final ThreadLocal<EventLoop> LOOP = ThreadLocal.withInitial(EventLoop::new);

    public static EventLoop eventLoop() {
        return LOOP.get();
    }
}
