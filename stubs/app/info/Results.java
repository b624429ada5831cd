// Stand-in: Google Mobile Ads futures helper (internal); immediate = already completed
package app.info;

public final class Results {
    public static PendingResult immediate(Object value) {
        return new PendingResult(value);
    }
}
