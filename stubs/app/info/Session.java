// Stand-in: Google Mobile Ads session (internal; id)
package app.info;

public class Session {
    public String id;
}
