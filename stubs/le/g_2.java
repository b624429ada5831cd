// Stand-in: Kotlin EmptyCoroutineContext; c = the instance
package le;

public final class g_2 implements f_2 {
    public static final g_2 c = new g_2();
}
