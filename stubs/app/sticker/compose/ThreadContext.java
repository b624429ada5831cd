// Stand-in: kotlinx.coroutines ThreadContext under the name the dispatched continuation uses
package app.sticker.compose;

public final class ThreadContext extends ThreadContextUtil {
}
