// Stand-in: Kotlin CoroutineStackFrame (b = callerFrame)
package ne;

public interface d_2 {
    d_2 b();
}
