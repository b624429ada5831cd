// Stand-in: kotlinx.coroutines Delay (marker)
package ze;

public interface u_2 {
}
