// Stand-in: kotlinx.coroutines UndispatchedMarker; c = its context key
package ze;

public final class y0 {
    public static final le.f_2.b_2<le.f_2.a_2> c = new le.f_2.b_2<le.f_2.a_2>() { };
}
