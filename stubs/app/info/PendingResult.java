// Stand-in: Google Mobile Ads listenable future (internal); holds an immediate value
package app.info;

public final class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
