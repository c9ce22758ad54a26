package sdk.web.base;

import android.net.Uri;

public class UrlHelper {
    public static class Holder {
        public static final UrlHelper INSTANCE = new UrlHelper();
    }

    /**
     * The value of the query parameter name as it stands in url, still percent-encoded; "" when
     * url has none.
     */
    public String getQueryParameter(String url, String name) {
        // The encoded query keeps %26 from splitting a value: k=a%26b gives a%26b.
        String query = Uri.parse(url).getEncodedQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no name or no '='; names must match exactly, so
                // xtrans_id never matches.
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }
}
