/*
 * OkHttp interceptor that, when the stored debug base URL is non-empty, replaces each request's
 * host with that URL's host before passing the request on. Only the host changes; the scheme,
 * port, path and query of the original request are kept. When the setting is empty, requests pass
 * through unchanged.
 */
package ru.pelrorex.modules.core.api.interceptors;

import java.io.IOException;
import java.net.URL;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;

import timber.log.Timber;

public class BaseUrlChangeInterceptor implements Interceptor {

    private AppPreferences prefs;
    private ILocaleHolder localeHolder;

    @Inject
    public BaseUrlChangeInterceptor(
            AppPreferences prefs,
            ILocaleHolder localeHolder
    ) {
        this.prefs = prefs;
        this.localeHolder = localeHolder;
    }

    @Override
	public Response intercept(Chain chain) throws IOException {
		Request req = chain.request();
		// если в дебаг меню не пустой URL, то поменяем его
		String debugBaseUrl = prefs.getDebugBaseUrl();
		if (!debugBaseUrl.isEmpty()) {
			if (!debugBaseUrl.contains("https://")) {
				debugBaseUrl = "https://" + debugBaseUrl;
			}
			// A value that still cannot be parsed throws MalformedURLException, which is an
			// IOException, so the whole call fails.
			URL newUrl = new URL(debugBaseUrl);
			String oldHost = req.url().host();
			String replaceHost = newUrl.getHost();
			// When the hosts already match, the request is not rebuilt and the original one
			// proceeds as it is.
			if (replaceHost != null && !replaceHost.equals(oldHost)) {
				HttpUrl.Builder urlBuilder = req.url().newBuilder();
				urlBuilder.host(replaceHost);
				HttpUrl url = urlBuilder.build();
				Request.Builder reqBuilder = req.newBuilder();
				reqBuilder.url(url);
				req = reqBuilder.build();
				Timber.d("%s: Host %s replaced with %s, new URL: %s", "OkHttp", oldHost, replaceHost, url);
			}
		}
		return chain.proceed(req);
	}
}
