// Stand-in: kotlinx.coroutines CompletedWithCancellation (b = cancellation handler)
package ze;

public final class k_2 {
    public final Object a;
    public final re.l_2 b;

    public k_2(Object result, re.l_2 onCancellation) {
        a = result;
        b = onCancellation;
    }
}
