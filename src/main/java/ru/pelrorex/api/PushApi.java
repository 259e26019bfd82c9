/*
 * Talks to the push notification service with plain OkHttp, building each URL from a base URL
 * passed on every call. execute serialises a PushRequest with the injected serializer, logs it and
 * POSTs it as JSON, then returns the raw reply text. getAllSubscriptions sends a GET with the
 * token in the query and decodes the reply into Subscriptions with Gson.
 */
package ru.pelrorex.api;

import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import ru.pelrorex.push.PushRequest;
import ru.pelrorex.push.PushRequestSerializer;
import ru.pelrorex.push.obj.Subscriptions;
import ru.pelrorex.util.Debug;

public class PushApi {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Each constant pairs the path segment that ends the URL with a post flag.
     * GET_ALL_SUBSCRIPTIONS is the only one marked false, and getAllSubscriptions requests it with
     * GET.
     */
    public enum Method {

        SUBSCRIBE("subscribe", true),
        UNSUBSCRIBE("unsubscribe", true),
        UNSUBSCRIBE_ALL("unsubscribe_all", true),
        GET_ALL_SUBSCRIPTIONS("get_all_subscribes", false),
        GSETTINGS("gsettings", true);

        public final String name;
        public final boolean post;

        Method(String name, boolean post) {
            this.name = name;
            this.post = post;
        }
    }

    /**
     * Joins the base URL, the fixed notifyapi/v1 prefix, two fixed segments and the method name,
     * ending with a trailing slash.
     */
    private static String buildUrl(String baseUrl, Method method) {
        return String.format("%1$s/notifyapi/v1/%2$s/%3$s/%4$s/", baseUrl, "ru.pelrorex", "PUSH_APP_ID_PLACEHOLDER", method.name);
    }

    private final OkHttpClient httpClient;
    private final Gson gson;
    private final PushRequestSerializer serializer;

    @Inject
    public PushApi(OkHttpClient httpClient, Gson gson, PushRequestSerializer serializer) {
        this.httpClient = httpClient;
        this.gson = gson;
        this.serializer = serializer;
    }

    public String execute(String baseUrl, Method method, PushRequest pushRequest) throws IOException {
        String requestBody = serializer.serialize(pushRequest);
        String url = buildUrl(baseUrl, method);
        Debug.i("requestBody: %s", requestBody);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, requestBody);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // string() consumes the body and returns whatever text the server sent, without looking at
        // the status code.
        return httpClient.newCall(request).execute()
                .body()
                .string();
    }

    public Subscriptions getAllSubscriptions(String baseUrl, String gcmId) throws IOException {
        String url = buildUrl(baseUrl, Method.GET_ALL_SUBSCRIPTIONS);
        url += "?platform=GCM&token=" + gcmId;
        Request request = new Request.Builder()
                .url(url)
                .build();
        String response =  httpClient.newCall(request).execute().body().string();
        return gson.fromJson(response, Subscriptions.class);
    }
}
