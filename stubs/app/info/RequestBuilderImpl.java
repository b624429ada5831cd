// Stand-in: Google Mobile Ads request component builder implementation (internal)
package app.info;

public class RequestBuilderImpl extends RequestBuilder {
    public Request request;
    public RequestOptions options;
}
