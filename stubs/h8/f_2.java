// Stand-in: UMP FormError (a = error code, b = message)
package h8;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        a = code;
        b = message;
    }
}
