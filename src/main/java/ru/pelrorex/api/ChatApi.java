/*
 * Fetches a match's chat and posts chat messages through a Retrofit Service created once in the
 * constructor. getMatchChat hands its call straight to ApiHelper.execute. send does the same with
 * chat type "match", then reads the raw reply and decodes it with the injected Gson to decide the
 * outcome.
 */
package ru.pelrorex.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.model.chat.MatchChat;

public class ChatApi {
    @Inject
    public ChatApi(Retrofit retrofit, Gson gson) {

        this.gson = gson;
        this.service = retrofit.create(Service.class);
    }

    public interface Service {
        @GET("/stat/export/iphone/match_chat.json")
        Call<MatchChat> get(@Query("id") long matchId);

        @GET("/stat/export/iphonechat/add")
        Call<ResponseBody> add(@Query("match_id") long matchId, @Query("message") String message, @Query("chat_type") String chatType);
    }

    /**
     * Gson decodes the send reply into this type, and send reads only its matchId.
     */
    static class Message {
        long matchId;
    }

    /**
     * The one-argument constructor leaves isUnauthorized false, so it is true only for a failed
     * send that send flags.
     */
    public static class SendResult {
        public final boolean isSuccess;
        public final boolean isUnauthorized;

        public SendResult(boolean isSuccess, boolean isUnauthorized) {
            this.isSuccess = isSuccess;
            this.isUnauthorized = isUnauthorized;
        }

        public SendResult(boolean isSuccess) {
            this(isSuccess, false);
        }
    }

    private final Service service;
    private final Gson gson;

    public MatchChat getMatchChat(long matchId) throws Exception {
        return ApiHelper.execute(service.get(matchId));
    }

    /**
     * A send succeeds only when the reply decodes to a Message with the same matchId; for example,
     * sending to 42 and getting matchId 42 back succeeds. Any other reply fails, and it is flagged
     * unauthorized when the whole body is exactly "Unauthorized user".
     */
    public SendResult send(long matchId, String message) throws Exception {

        ResponseBody responseBody = ApiHelper.execute(service.add(matchId, message, "match"));

        String responseString;
        Message msg = null;
        // If reading the body fails partway through, the body is closed before the exception is
        // rethrown.
        try {
            responseString = responseBody.string();
        } catch (IOException e) {
            responseBody.close();
            throw e;
        }

        try {
            msg = gson.fromJson(responseString, Message.class);
        } catch (JsonSyntaxException e) {
            // not a message object; treated as a failed send below
        }

        if (msg != null && msg.matchId == matchId) {
            return new SendResult(true);
        }

        return new SendResult(false, "Unauthorized user".equals(responseString));
    }
}
