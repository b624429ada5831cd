// Stand-in: Google Mobile Ads AdListener wrapper (internal); a = the wrapped listener
package c5;

public final class u3_2 {
    public final w4.c_2 a;

    public u3_2(w4.c_2 listener) {
        a = listener;
    }
}
