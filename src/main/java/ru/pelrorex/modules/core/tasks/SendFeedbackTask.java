/*
 * Sends user feedback to the server as an HTML body, optionally with an image attachment. The
 * caller sets name, email, message and attachment through withParams before the task runs. run
 * then reads the subject from a string resource and builds the body. The body contains the user
 * fields, the message, device and app info, the Android id and the push token. Completion is
 * reported through the Event type returned by buildEvent.
 */
package ru.pelrorex.modules.core.tasks;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.text.StringUtils;

public class SendFeedbackTask extends TaskBase<SendFeedbackTask.FeedbackResult> {

    private PushPreferences pushPrefs;
    private CoreApi api;
    private final Context ctx;
    private final String androidId;

    private File attachment;
    private String email;
    private String name;
    private String message;

    @Inject
    public SendFeedbackTask(Context ctx, String androidId, CoreApi api, PushPreferences pushPreferences) {
        this.ctx = ctx;
        this.api = api;
        this.androidId = androidId;
        this.pushPrefs = pushPreferences;
    }

    /**
     * Stores the inputs on the instance for the next run and returns this for chaining. A null
     * attachment selects the request without a file part.
     */
    public SendFeedbackTask withParams(String name, String email, String message, File attachment) {
        this.name = name;
        this.email = email;
        this.message = message;
        this.attachment = attachment;

        return this;
    }

    public static class Event extends BaseEvent<FeedbackResult> { }

    @Override
    protected BaseEvent<FeedbackResult> buildEvent() {
        return new Event();
    }

    /**
     * Runs the Retrofit call synchronously on the calling thread. With Retrofit, body() is null
     * for a non-successful HTTP response, so callers may receive null instead of a result.
     */
    @Override
    public FeedbackResult run(TaskContext context) throws Exception {
        String subject = ctx.getString(ru.pelrorex.modules.core.R.string.feedback_mail_subject);

        Response<FeedbackResult> response;
        if (attachment != null) {
            response = api.sendFeedback(ApiHelper.createImagePart(attachment), buildBody(), subject).execute();
        } else {
            response = api.sendFeedback(buildBody(), subject).execute();
        }

        return response.body();
    }

    /**
     * Layout is bold Username and Email pairs, a line break, the raw message, two line breaks, a
     * bold header, then the app info pairs followed by the Android id and push token pairs.
     */
    private String buildBody() {
        StringBuilder builder = new StringBuilder();

        StringUtils.appendWithBoldKeys(builder,
                StringUtils.keyVal("Username", name),
                StringUtils.keyVal("Email", email)
        );

        builder
                .append("<br>")
                .append(message)
                .append("<br><br>");

        builder.append("<b>User device and app info</b><br>");

        List<StringPair> appInfo = AndroidUtils.buildAppInfo(ctx);
        List<StringPair> additionalInfo = Arrays.asList(
                StringUtils.keyVal("Android id", androidId),
                StringUtils.keyVal("Push token", pushPrefs.getPushTokenId()));

        StringUtils.append(builder, appInfo);
        StringUtils.append(builder, additionalInfo);

        return builder.toString();
    }

    /**
     * Carries no fields; only the response type and the event's payload type use it.
     */
    public static class FeedbackResult {
    }
}
