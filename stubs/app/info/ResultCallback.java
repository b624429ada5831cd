// Stand-in: Google Mobile Ads future callback (internal)
package app.info;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
