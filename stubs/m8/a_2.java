// Stand-in: kotlinx.coroutines CoroutineContext helper; a() = updateUndispatchedCompletion, none here
package m8;

public final class a_2 {
    public static ze.x0_2 a(le.d_2 continuation, le.f_2 context) {
        return null;
    }
}
