// Stand-in: Google Mobile Ads native ad listener wrapper (internal); a = the wrapped listener
package app.info;

public final class o40 {
    public final j5.c_2.c_3 a;

    public o40(j5.c_2.c_3 listener) {
        a = listener;
    }
}
