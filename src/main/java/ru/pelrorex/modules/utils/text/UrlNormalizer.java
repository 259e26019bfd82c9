package ru.pelrorex.modules.utils.text;

/**
 * Makes the links that come in site content openable: protocol-relative and scheme-less links
 * get https, paths relative to the site get its base URL.
 */
public class UrlNormalizer {

    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";

    private UrlNormalizer() {
    }

    /**
     * "//host/a" and "host/a" give "https://host/a"; links with a scheme are kept. Null stays null.
     */
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        if (trimmed.isEmpty() || trimmed.contains("://") || trimmed.startsWith("mailto:")
                || trimmed.startsWith("tel:") || trimmed.startsWith("intent:")) {
            return trimmed;
        }
        return HTTPS + trimmed;
    }

    /**
     * As normalize(url), and a path ("/a/b") is resolved against the base URL:
     * ("/a", "https://site") gives "https://site/a".
     */
    public static String normalize(String url, String baseUrl) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("/") && !trimmed.startsWith("//") && baseUrl != null) {
            String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
            return base + trimmed;
        }
        return normalize(trimmed);
    }

    /**
     * "http://a" gives "https://a"; other links are kept.
     */
    public static String replaceHttps(String url) {
        if (url != null && url.startsWith(HTTP)) {
            return HTTPS + url.substring(HTTP.length());
        }
        return url;
    }
}
