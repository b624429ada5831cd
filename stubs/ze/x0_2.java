// Stand-in: kotlinx.coroutines UndispatchedCoroutine (never created here)
package ze;

public class x0_2 {
}
