// Stand-in: ML Kit SelfieSegmenterOptions and its Builder (a_3.a = detector mode)
package la;

public final class a_2 {
    public final int a;

    public a_2(a_3 builder) {
        a = builder.a;
    }

    public static final class a_3 {
        public int a;
    }
}
