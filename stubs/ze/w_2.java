// Stand-in: kotlinx.coroutines DispatchedCoroutine frame marker
package ze;

public interface w_2 extends ne.d_2 {
}
