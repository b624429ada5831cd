/*
 * Callback pair for an operation that either yields a result object or fails with no detail.
 */
package app.listener;

public interface ResultListener {

    void onSuccess(Object obj);

    void onFailure();
}
