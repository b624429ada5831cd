package app.network;

/**
 * Status code and body text of one HTTP response; the body is null when the server sent none.
 */
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
