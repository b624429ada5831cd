// Stand-in: Google Mobile Ads request settings (internal; extras)
package app.info;

public class RequestSettings {
    public Object extras = new org.json.JSONObject();
}
