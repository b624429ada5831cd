// Stand-in: kotlinx.coroutines Symbol (a named marker object)
package app.info;

public final class bj0 {
    public final String a;

    public bj0(String name, int unused) {
        a = name;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
