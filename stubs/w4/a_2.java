// Stand-in: Google Mobile Ads AdError (code, message, domain)
package w4;

/**
 * Holds no cause, unlike Google Mobile Ads' AdError, which can also carry a cause error.
 */
public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\", \"Domain\": \"" + c + "\" }";
    }
}
