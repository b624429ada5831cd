// Stand-in: UMP ConsentRequestParameters and its Builder (a_2.a = tag for under age of consent)
package h8;

public final class e_2 {
    public final boolean a;

    public e_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
