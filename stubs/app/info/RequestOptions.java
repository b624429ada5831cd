// Stand-in: Google Mobile Ads request options (internal)
package app.info;

public class RequestOptions {
    public Object value;
}
