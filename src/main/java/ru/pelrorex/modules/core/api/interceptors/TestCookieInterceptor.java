/*
 * Sends each OkHttp request to a fixed test address when the test server flag in preferences is
 * on, and otherwise lets it through unchanged.
 */
package ru.pelrorex.modules.core.api.interceptors;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;

import timber.log.Timber;

/**
 * Redirects requests to the test server when it is enabled, keeping the
 * original host in the Host header.
 */
public class TestCookieInterceptor implements Interceptor {

    private AppPreferences prefs;

    private ILocaleHolder localeHolder;

    public TestCookieInterceptor(AppPreferences prefs, ILocaleHolder localeHolder) {
        this.prefs = prefs;
        this.localeHolder = localeHolder;
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        String old = localeHolder.getBaseUrl();

        if (!prefs.isTestServerEnabled())
            return chain.proceed(chain.request());

        String newUrl = "https://203.0.113.16";

        Request initial = chain.request();
        Request.Builder builder = initial.newBuilder();

        // Host comes from the base URL rather than from the request, so the test server still sees
        // the normal host name; passing false drops the port when it is the scheme's default.
        builder.addHeader("Host", Util.toHostHeader(HttpUrl.parse(old), false));

        HttpUrl newBaseUrl = HttpUrl.parse(newUrl);
        // Only the host is replaced: the scheme, port, path and query all stay as they were in the
        // original request URL.
        HttpUrl newFullUrl = initial.url().newBuilder().host(newBaseUrl.host()).build();
        builder.url(newFullUrl);

        Timber.d("%s: Base url %s replaced with %s, new URL: %s", "OkHttp", old, newUrl, newFullUrl);

        return chain.proceed(builder.build());
    }
}
