/*
 * Builds and sends one HTTPS GET. The constructor fixes the base URL and query parameters, and
 * addHeader collects headers and returns this for chaining. execute() appends the encoded query,
 * applies the headers, reads the whole body as UTF-8 text and returns it with the status code in
 * an HttpResponse. Headers must be added before execute(), which reads them when it opens the
 * connection.
 */
package app.network;

import android.util.Log;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import text.PathJoiner;

public final class HttpGetRequest {

    public final String url;
    public final Map<String, String> params;
    /**
     * Filled by addHeader; insertion order is not kept, and a repeated key replaces the earlier
     * value.
     */
    public final HashMap headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap();
    }

    public final HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    // Appends the URL-encoded parameters to the base URL as a query string.
    public final String appendQuery(String baseUrl, Map<String, String> params)
            throws UnsupportedEncodingException {

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Pairs follow the map's iteration order. Keys are appended as-is, while values are
        // URL-encoded as UTF-8 and a null value becomes empty, so {q: "a b", x: null} gives
        // q=a+b&x= in that order.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            if (!first) {
                builder.append("&");
            }

            builder.append(param.getKey());
            builder.append("=");
            String value;
            if (param.getValue() == null) {
                value = "";
            } else {
                value = URLEncoder.encode(param.getValue(), "UTF-8");
            }

            builder.append(value);
            first = false;
        }

        String query = builder.toString();
        // With no parameters the base URL is returned untouched, with no trailing '?'.
        if (query.isEmpty()) {
            return baseUrl;
        } else {
            boolean hasQuery = baseUrl.contains("?");
            String newUrl;
            if (hasQuery) {
                boolean endsWithAmpersand = baseUrl.endsWith("&");
                if (!endsWithAmpersand) {
                    query = PathJoiner.join("&", query);
                }

                newUrl = PathJoiner.join(baseUrl, query);
            } else {
                newUrl = baseUrl + "?" + query;
            }

            return newUrl;
        }

    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream input = null;
        Reader reader = null;

        String bodyValue;
        try {
            String urlString = appendQuery(url, params);
            String message = "GET Request URL: " + urlString;
            // The full URL, query values included, is logged only when verbose logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) (new URL(urlString)).openConnection();
            // Connecting and reading each time out after 10 seconds, which surfaces as an
            // IOException from execute().
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            HttpResponse response;
            for (Iterator iterator = headers.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> header = (Map.Entry) iterator.next();
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();
            int code = connection.getResponseCode();
            input = connection.getInputStream();
            if (input != null) {
                reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
                // Reads in 8192-char chunks until -1, so a body of any length is collected in
                // full.
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();

                for (int read = reader.read(buffer); read != -1; read = reader.read(buffer)) {
                    sb.append(buffer, 0, read);
                }

                bodyValue = sb.toString();
            } else {
                bodyValue = null;
            }

            response = new HttpResponse(code, bodyValue);
            return response;
        } finally {
            // The stream and connection are released whether reading succeeds or throws, and any
            // exception still reaches the caller.
            if (input != null) {
                input.close();
            }

            if (connection != null) {
                connection.disconnect();
            }

        }
    }

}
