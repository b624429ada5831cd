// Stand-in: Google Mobile Ads request component (internal)
package app.info;

public class RequestComponent {
    public RequestBuilderImpl newBuilder() {
        return new RequestBuilderImpl();
    }
}
