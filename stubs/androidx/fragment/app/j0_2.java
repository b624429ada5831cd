// Stand-in: R8-outlined helper that landed in the fragment package: joins four strings
package androidx.fragment.app;

public final class j0_2 {
    public static String a(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
