// Stand-in: Google Mobile Ads VersionInfo (major, minor, micro)
package w4;

public final class q_2 {
    public final int a;
    public final int b;
    public final int c;

    public q_2(int major, int minor, int micro) {
        a = major;
        b = minor;
        c = micro;
    }

    @Override
    public String toString() {
        return a + "." + b + "." + c;
    }
}
