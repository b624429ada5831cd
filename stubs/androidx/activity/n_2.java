// Stand-in: Firebase Analytics event-name helper that R8 placed in an activity package; converts nothing (null keeps the raw name)
package androidx.activity;

public final class n_2 {
    /** converts an event name to its public form: no conversion table here */
    public static String c(String name) {
        return null;
    }
}
