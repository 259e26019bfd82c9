/*
 * Copies cookies from a java.net CookieManager to another URI in the same store or into an Android
 * WebView cookie manager. Cookies copied within the store get a domain made of the target host's
 * last two labels, which getDomainFromHost picks out and buildString joins.
 */
package ru.pelrorex.modules.core.api.util.cookies;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public class CookieHelper {

    public static void copyCookies(CookieManager cookieManager, String sourceUri, String targetUri) {
        URI source = URI.create(sourceUri);
        URI target = URI.create(targetUri);

        String targetDomain = getDomainFromHost(target.getHost());

        for (HttpCookie cookie : cookieManager.getCookieStore().get(source)) {
            // Cloning leaves the cookie stored under the source URI unchanged while the copy takes
            // the new domain.
            HttpCookie copyCookie = (HttpCookie) cookie.clone();
            copyCookie.setDomain(targetDomain);
            cookieManager.getCookieStore().add(target, copyCookie);
        }
    }

    public static String getDomainFromHost(String host) {
        if(host == null) return null;

        final String[] split = host.split("\\.");
        // For example, "a.b.example.com" splits into four parts, giving start index 2 and
        // "example.com"; "localhost" gives index 0 and stays whole.
        final int startIndex = Math.max(0, split.length - 2);
        return buildString(split, startIndex, '.');
    }

    public static void copyCookiesToWebCookieManager(CookieManager cookieManager, android.webkit.CookieManager webCookieManager, String baseUrl) {
        webCookieManager.setAcceptCookie(true);
        CookieStore store = cookieManager.getCookieStore();
        URI baseUri = URI.create(baseUrl);
        List <HttpCookie> cookies = store.get(baseUri);
        String baseUriString = baseUri.toString();
        for (HttpCookie cookie : cookies) {
            // Domain and path are appended as attributes to the cookie's own string form, and each
            // result is set against the base URL string.
            String cookieString = cookie.toString()
                    + "; domain=" + cookie.getDomain()
                    + "; path=" + cookie.getPath();
            webCookieManager.setCookie(baseUriString, cookieString);
        }
    }

    private static String buildString(String[] arrayStrings, int limit, char symbol) {
        final StringBuilder builder = new StringBuilder();
        for (int i = limit; i < arrayStrings.length; i++) {
            // The separator goes only between elements; a limit at or past the array end returns
            // an empty string.
            if (i != limit) builder.append(symbol);
            builder.append(arrayStrings[i]);
        }
        return builder.toString();
    }
}
