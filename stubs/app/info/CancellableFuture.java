// Stand-in: Google Mobile Ads cancellable future (internal)
package app.info;

public interface CancellableFuture {
    boolean isCancelled();
}
