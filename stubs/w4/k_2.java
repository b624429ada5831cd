// Stand-in: Google Mobile Ads LoadAdError; the only one made is "no fill"
package w4;

public class k_2 extends a_2 {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in load reports: ERROR_CODE_NO_FILL. */
    public static k_2 noFill() {
        return new k_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
