/*
 * Reroutes each request to a fixed test IP while the test-server preference is on, adding a Host
 * header for the usual API host so the test machine still sees that host name. With the preference
 * off, the request passes through untouched. The preference is read on every request, so toggling
 * it takes effect without rebuilding the client.
 */
package ru.pelrorex.api.internal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.modules.core.user.AppPreferences;

public class TestCookieInterceptor implements Interceptor {

    private AppPreferences prefs;

    public TestCookieInterceptor(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        String baseUrl = "http://www.api-host.example";
        if (prefs.isTestServerEnabled()) {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();
            // With false, hostHeader gives the bare host, plus a port only when the port is not
            // the scheme default. addHeader appends this header rather than replacing one.
            requestBuilder.addHeader("Host", Util.hostHeader(HttpUrl.parse(baseUrl), false));
            HttpUrl replaceUrl = HttpUrl.parse("http://203.0.113.16");
            String host = replaceUrl.host();
            // Only the host changes; the scheme, port, path and query of the original URL are
            // kept.
            HttpUrl newUrl = original.url().newBuilder().host(host).build();
            requestBuilder.url(newUrl);
            Logger.debug("OkHttp", "Base url " + baseUrl + " replaced with http://203.0.113.16, new URL: " + newUrl);

            Request request = requestBuilder.build();
            response = chain.proceed(request);
        } else {
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
