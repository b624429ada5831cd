// Stand-in: Google Measurement flag supplier (internal); d.E().zzc() reads a flag, always off
package k6;

public final class wc_2 {
    public static final wc_2 d = new wc_2();

    public wc_2 E() {
        return this;
    }

    public Object zzc() {
        return Boolean.FALSE;
    }
}
