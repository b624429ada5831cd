// Stand-in: R8-outlined helper that landed in the support media package: new StringBuilder(start)
package android.support.v4.media;

public final class c_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
