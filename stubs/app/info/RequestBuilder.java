// Stand-in: Google Mobile Ads request component builder (internal)
package app.info;

public abstract class RequestBuilder {
}
