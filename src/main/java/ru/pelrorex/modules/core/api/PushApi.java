/*
 * Talks to a push notification HTTP service. execute turns a PushRequest into JSON through the
 * serializer, POSTs it and returns the raw reply text. getAllSubscriptions sends a GET with the
 * platform and token as query parameters and parses the reply into Subscriptions with Gson. Both
 * build their address through buildUrl from the locale's base URL, the app id, the push secret key
 * and the method's path name. Both run the call synchronously, blocking the calling thread.
 */
package ru.pelrorex.modules.core.api;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.pelrorex.modules.core.api.model.Subscriptions;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.push.PushRequest;
import ru.pelrorex.modules.core.push.PushRequestSerializer;

import timber.log.Timber;

public class PushApi {
    public enum Method {
        GSETTINGS("gsettings", true),
        SUBSCRIBE("subscribe", true),
        UNSUBSCRIBE("unsubscribe", true),
        UNSUBSCRIBE_ALL("unsubscribe_all", true),
        /**
         * The path name differs from the constant name, and only this path name goes into the URL.
         */
        GET_ALL_SUBSCRIPTIONS("get_all_subscribes", false);

        public final String name;

        Method(String name, boolean hasBody) {
            this.name = name;
        }
    }

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson gson;
    private final ApplicationConfig config;
    private final OkHttpClient httpClient;
    private final PushRequestSerializer serializer;
    private final ILocaleHolder localeHolder;

    @Inject
    public PushApi(ApplicationConfig config, ILocaleHolder localeHolder, OkHttpClient client, Gson gson, PushRequestSerializer serializer) {
        this.gson = gson;
        this.config = config;
        this.httpClient = client;
        this.serializer = serializer;
        this.localeHolder = localeHolder;
    }

    private String buildUrl(Method method) {
        // For example, base URL B, app id 42, key K and SUBSCRIBE give
        // "B/notifyapi/v1/42/K/subscribe/", which always ends in a slash.
        return String.format("%1$s/notifyapi/v1/%2$s/%3$s/%4$s/", localeHolder.getBaseUrl(), config.getAppId(), config.getPushSecretKey(), method.name);
    }

    public String execute(Method method, PushRequest request) throws IOException {
        String body = serializer.serialize(request);
        String url = buildUrl(method);
        // The url carries the push secret key, so it is kept out of the log
        Timber.d("%s request body: %s", method.name, body);

        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, body);
        Request httpRequest = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // Firebase Performance wraps the OkHttp call to record its network metrics, and a
        // connection failure reaches the caller as an IOException.
        Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest));
        ResponseBody responseBody = response.body();
        // string() reads the whole body into memory and closes it, and the text is returned as is
        // whatever the status code.
        String result = responseBody.string();
        Timber.d("%s response: %s", method.name, result);
        return result;
    }

    public Subscriptions getAllSubscriptions(String token) throws IOException {
        Method method = Method.GET_ALL_SUBSCRIPTIONS;
        // The query string follows the trailing slash from buildUrl, giving for example
        // "…/get_all_subscribes/?platform=GCM&token=T".
        String url = buildUrl(method) + "?platform=GCM&token=" + token;

        // The url carries the push secret key and the token, so it is kept out of the log
        Timber.d("%s request", method.toString());
        Request request = new Request.Builder()
                .url(url)
                .build();

        Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
        ResponseBody responseBody = response.body();
        String result = responseBody.string();
        Timber.d("%s response: %s", method.name, result);
        return gson.fromJson(result, Subscriptions.class);
    }
}
