// Stand-in: Google Mobile Ads ad request model (internal); empty
package app.info;

public class Request {
}
