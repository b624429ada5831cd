// Stand-in: Google Measurement flag supplier (internal); d.E().h0() reads a flag, always off
package k6;

public final class fb_2 {
    public static final fb_2 d = new fb_2();

    public fb_2 E() {
        return this;
    }

    public Object h0() {
        return Boolean.FALSE;
    }
}
