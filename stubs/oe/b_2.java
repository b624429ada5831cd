// Stand-in: Kotlin PlatformImplementations; a.a(t, e) = Throwable.addSuppressed
package oe;

public class b_2 {
    public static final b_2 a = new b_2();

    public void a(Throwable throwable, Throwable exception) {
        throwable.addSuppressed(exception);
    }
}
