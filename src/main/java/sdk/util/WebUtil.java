/*
 * Performs one blocking HTTP GET: the parameters become a URL-encoded query, and the reply body
 * comes back as a single String. The test subclasses it and hands it to DefaultClient.setWebutil,
 * so an override of sendGet sees the parameters before they go out.
 */
package sdk.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class WebUtil {

    /**
     * Used only to decode the reply; keys and values in the query are always encoded as UTF-8.
     */
    private String defaultContentEncoding = "utf-8";

    public void setDefaultContentEncoding(String defaultContentEncoding) {
        this.defaultContentEncoding = defaultContentEncoding;
    }

    /**
     * Sends an HTTP GET of url with params as its URL-encoded query (a null value is left out) and
     * answers the body read in defaultContentEncoding.
     */
    public String sendGet(String url, Map<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // An unset value is left out rather than sent as the text null.
                if (entry.getValue() == null)
                    continue;
                // For {a="x y", b=null} the query is a=x+y, since URLEncoder writes a space as +.
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "utf-8"))
                        .append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
            }
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url + "?" + query).openConnection();
            urlConnection.setRequestMethod("GET");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    urlConnection.getInputStream(), defaultContentEncoding));
            StringBuilder builder = new StringBuilder();
            String str;
            // readLine drops line breaks, so a multi-line body is joined without them.
            while ((str = bufferedReader.readLine()) != null) {
                builder.append(str);
            }
            bufferedReader.close();
            return builder.toString();
        } catch (Exception e) {
            // getInputStream throws for an HTTP error status, so that failure also ends up here as
            // a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
