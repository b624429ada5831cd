// Stand-in: kotlinx.coroutines DefaultDelay holder; a = the default Delay
package ze;

public final class t_2 {
    public static final u_2 a = new u_2() { };
}
