// Stand-in: Google Mobile Ads client info (internal; name)
package app.info;

public class ClientInfo {
    public String name;
}
