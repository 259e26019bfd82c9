/*
 * Copies cookies from the WebView cookie store into the java.net CookieManager used for API
 * requests. copyCookies reads what the WebView holds for the server host and its parent domains
 * and stores each cookie as a Set-Cookie header. setSid stores a session cookie directly, and
 * removeAllCookies empties the WebView store. Cookies copied for hosts with three or more labels,
 * and the sid cookie, get an expiry one year ahead.
 */
package ru.pelrorex.auth;

import android.webkit.CookieManager;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ru.pelrorex.util.AndroidUtils;

public class CookieHelper {

    /**
     * API level 21
     */
    @SuppressWarnings("deprecation")
    public static void removeAllCookies(CookieManager cm) {
        // The newer call takes a callback; passing null asks for no completion notice.
        if (AndroidUtils.isLolipop()) {
            cm.removeAllCookies(null);
        } else {
            cm.removeAllCookie();
        }
    }

    public static void copyCookies(CookieManager webCookieManager, java.net.CookieManager apiCookieManager, String host) throws IOException {
        // host must be an absolute URI with a scheme, so that getHost returns a name to split.
        URI serverUri = URI.create(host);
        String serverHost = serverUri.getHost();
        String[] levels = serverHost.split("\\.");

        // Hosts with fewer than three labels skip the walk, and their cookies are copied without
        // an added expiry.
        if (levels.length >= 3) {
            Set<String> cache = new HashSet<String>();

            // walk the parent domains from the second level down to the full host
            for (int i = levels.length - 2; i >= 0; i--) {
                String scheme = serverUri.getScheme();
                // For the labels [a, b, c], i=1 builds "b.c" and i=0 builds "a.b.c"; the top-level
                // label alone is never queried.
                String uriHost = buildString(levels, i, '.');
                URI currentUri;
                try {
                    currentUri = new URI(scheme, uriHost, "/", null);
                } catch (URISyntaxException e) {
                    // A domain that cannot form a URI is skipped, and the copy continues with the
                    // next level.
                    continue; // ignore
                }

                String currentUriStr = currentUri.toString();
                // The WebView returns the cookies for that URL as one semicolon-separated string
                // of name=value pairs.
                String cookie = webCookieManager.getCookie(currentUriStr);

                if (cookie != null) {
                    String[] rawCookies = buildCookies(cookie);
                    String expires = buildExpires();
                    List<String> cookies = new ArrayList<String>(rawCookies.length);

                    for (int c = 0; c < rawCookies.length; c++) {
                        String rawCookie = rawCookies[c];

                        // The cache is shared across all domain levels, so a pair already stored
                        // for a parent domain is not stored again for a subdomain.
                        if (!cache.contains(rawCookie)) {
                            cache.add(rawCookie);
                            cookies.add(rawCookie + expires);

                        }
                    }

                    if (cookies.size() > 0) {
                        apiCookieManager.put(currentUri, Collections.singletonMap("Set-Cookie", cookies));
                    }
                }
            }
        }
        else {
            String cookie = webCookieManager.getCookie(host);
            if (cookie != null) {
                String[] rawCookies = buildCookies(cookie);
                apiCookieManager.put(serverUri, Collections.singletonMap("Set-Cookie", Arrays.asList(rawCookies)));
            }
        }
    }

    public static void setSid(java.net.CookieManager apiCookieManager, String sid) throws IOException {
        // Always targets one fixed site URI, whatever host copyCookies was given.
        URI uri = URI.create("http://www.portal.example");
        String expires = buildExpires();
        Map<String, List<String>> scope = Collections.singletonMap("Set-Cookie", Collections.singletonList("sid=" + sid + expires));
        apiCookieManager.put(uri, scope);
    }

    /**
     * Joins the entries from begin to the end with delimiter; for example, {"a","b","c"} from 1
     * gives "b.c".
     */
    private static String buildString(String[] lines, int begin, char delimiter) {
        StringBuilder res = new StringBuilder();
        for (int i = begin; i < lines.length; i++) {
            if (i != begin) {
                res.append(delimiter);
            }
            res.append(lines[i]);
        }
        return res.toString();
    }

    private static String[] buildCookies(String raw) {
        // Splits on semicolons and trims each part, so "a=1; b=2" gives {"a=1","b=2"}.
        String[] cookies = raw.split(";");
        for (int i = 0; i < cookies.length; i++) {
            cookies[i] = cookies[i].trim();
        }
        return cookies;
    }

    private static String buildExpires() {
        // The expiry is computed at each call, one year after the current time.
        Date date = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)); // 1 year later
        return "; expires=" + formatExpires(date);
    }

    private static String formatExpires(Date date) {
        // A new formatter is made for each call, so no SimpleDateFormat instance is shared between
        // threads. The US locale and GMT zone give English day and month names in the cookie
        // expires form.
        DateFormat dt = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US);
        dt.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dt.format(date);
    }
}
