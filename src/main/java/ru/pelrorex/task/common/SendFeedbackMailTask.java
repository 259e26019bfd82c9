/*
 * Sends a user feedback message through SportsApi with an HTML body. The body holds the user's
 * name, email and text, plus device, app, Android id and push token details. Callers supply the
 * form fields with withParams. run chooses the multipart endpoint when an image file is attached
 * and the plain one otherwise, then executes the call synchronously and returns the response body.
 */
package ru.pelrorex.task.common;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.pelrorex.R;
import ru.pelrorex.api.SportsApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.text.StringUtils;

public class SendFeedbackMailTask extends TaskBase<SendFeedbackMailTask.FeedbackResult> {
    private final Context ctx;
    private final String androidId;
    private SportsApi api;
    private PushPreferences pushPrefs;

    private String name;
    private String email;
    private String message;
    /**
     * Null means no attachment and selects the call without an image part.
     */
    private File attachment;

    @Inject
    public SendFeedbackMailTask(Context ctx, String androidId, SportsApi api, PushPreferences pushPreferences) {
        this.ctx = ctx;
        this.api = api;
        this.androidId = androidId;
        this.pushPrefs = pushPreferences;
    }

    public SendFeedbackMailTask withParams(String name, String email, String message, File attachment) {
        this.name = name;
        this.email = email;
        this.message = message;
        this.attachment = attachment;
        return this;
    }

    @Override
    protected BaseEvent<FeedbackResult> buildEvent() {
        return new Event();
    }

    @Override
    public FeedbackResult run(TaskContext context) throws Exception {
        Call<FeedbackResult> call;
        // The same resource subject is used for both endpoints.
        String subject = ctx.getString(R.string.app_feedback_subject);

        if (attachment != null) {
            // The file is sent as an image/jpg part named image under its own file name, whatever
            // its real format.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), attachment);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", attachment.getName(), requestFile);

            call = api.sendFeedback(body, buildBody(), subject);
        } else {
            call = api.sendFeedback(buildBody(), subject);
        }

        Response<FeedbackResult> response = call.execute();

        // For a non-2xx status Retrofit's body() is null, so the result can be null without any
        // exception being thrown.
        return response.body();
    }

    private String buildBody() {
        StringBuilder sb = new StringBuilder();

        // The body is built in this order: bold key lines for name and email, the message, a bold
        // heading, the device info, then the Android id and push token.
        StringUtils.appendWithBoldKeys(sb,
            StringUtils.keyVal("Username", name),
            StringUtils.keyVal("Email", email)
        );

        sb.append("<br>").append(message).append("<br><br>");

        sb.append("<b>User device and app info</b><br>");

        List<StringPair> deviceInfo = AndroidUtils.buildAppInfo(ctx);
        List<StringPair> additionalInfo = Arrays.asList(
            StringUtils.keyVal("Android id", androidId),
            StringUtils.keyVal("Push token", pushPrefs.getPushToken())
        );

        StringUtils.append(sb, deviceInfo);
        StringUtils.append(sb, additionalInfo);

        return sb.toString();
    }

    public static class FeedbackResult {

    }

    /**
     * Event type through which this task's FeedbackResult is delivered.
     */
    public static class Event extends BaseEvent<FeedbackResult> {}
}
