/*
 * Match chat client built on a Retrofit-created Service. getMatchChat runs the chat GET and
 * returns the parsed MatchChat. send posts a message through another GET with chat_type "match",
 * reads the raw reply as text and tries to parse it as a Message. It counts as sent only if the
 * parsed matchId equals the requested one; otherwise the result is a failure, flagged as
 * unauthorized when the body is exactly "Unauthorized user".
 */
package ru.pelrorex.modules.match.legacy.api.services;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.match.legacy.api.model.chat.MatchChat;

public class ChatApi {

    private final Service service;
    private final Gson gson;

    @Inject
    public ChatApi(Retrofit retrofit, Gson gson) {
        this.gson = gson;
        // The Service proxy is created once per ChatApi and reused for every call.
        service = retrofit.create(Service.class);
    }

    public MatchChat getMatchChat(long matchId) throws Exception {
        return ApiHelper.execute(service.get(matchId));
    }

    public SendResult send(long matchId, String text) throws Exception {
        ResponseBody body = ApiHelper.execute(service.add(matchId, text, "match"));
        String bodyString;
        Message message = null;
        try {
            // Reads the whole reply into a String, so it can be tried as JSON and also compared as
            // plain text.
            bodyString = body.string();
        } catch (IOException e) {
            body.close();
            throw e;
        }
        try {
            // Malformed JSON is swallowed and leaves message null, and Gson also returns null for
            // an empty body, so both end as a failed send.
            message = gson.fromJson(bodyString, Message.class);
        } catch (JsonSyntaxException ignored) {
        }
        // Example: for matchId 7, a reply that parses to a Message with matchId 7 gives
        // SendResult(true, false); a reply of exactly "Unauthorized user" gives (false, true);
        // anything else gives (false, false).
        return (message != null && message.matchId == matchId) ? new SendResult(true) : new SendResult(false, "Unauthorized user".equals(bodyString));
    }

    public static class SendResult {

        public final boolean isSuccess;
        public final boolean isUnauthorized;

        /**
         * Sets isUnauthorized to false, the value used on success.
         */
        public SendResult(boolean isSuccess) {
            this(isSuccess, false);
        }

        public SendResult(boolean isSuccess, boolean isUnauthorized) {
            this.isSuccess = isSuccess;
            this.isUnauthorized = isUnauthorized;
        }
    }

    public interface Service {
        @GET("/stat/export/iphone/match_chat.json")
        Call<MatchChat> get(@Query("id") long matchId);

        /**
         * The message text goes as a query parameter of a GET, and Retrofit URL-encodes it.
         */
        @GET("/stat/export/iphonechat/add")
        Call<ResponseBody> add(@Query("match_id") long matchId, @Query("message") String message, @Query("chat_type") String chatType);
    }

    /**
     * Only matchId is read from the reply; Gson skips the other JSON fields.
     */
    static class Message {
        long matchId;
    }
}
