// Stand-in: Kotlin CoroutineStackFrame
package frames;

public interface StackFrame {
    StackFrame callerFrame();
}
