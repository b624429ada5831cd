// Stand-in: Google Mobile Ads FutureCallback (b = success, g = failure)
package app.info;

public interface r62 {
    void b(Object result);

    void g(Throwable error);
}
