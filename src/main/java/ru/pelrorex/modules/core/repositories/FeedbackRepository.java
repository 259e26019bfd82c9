/*
 * Sends user feedback, with optional image files, to the core API. sendFeedback first builds an
 * HTML body from the username, email and message plus app info, Android id and push token, then
 * picks the text-only or the multipart call depending on the files. Both calls subscribe on the io
 * scheduler, deliver on the Android main thread, and turn a response with a false isResult into an
 * error carrying its info text.
 */
package ru.pelrorex.modules.core.repositories;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.model.FeedbackResult;
import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import static ru.pelrorex.modules.utils.text.StringUtils.keyVal;

public class FeedbackRepository {
    private final CoreApi api;
    private final Context ctx;
    private final String androidId;
    private final PushPreferences pushPrefs;
    /**
     * Holds the image parts for the latest call that had files; the subscription in sendFeedback
     * writes it and the next statement reads it, so each such call overwrites it.
     */
    private List<MultipartBody.Part> partList;

    @Inject
    public FeedbackRepository(Context ctx,
                              String androidId,
                              CoreApi api,
                              PushPreferences pushPrefs) {
        this.ctx = ctx;
        this.api = api;
        this.androidId = androidId;
        this.pushPrefs = pushPrefs;
    }

    public Single<FeedbackResult> sendFeedback(String username, String email, String topic, String message, List<File> files) {
        // A false isResult becomes a failed Single whose Throwable message is the server's info
        // text, so subscribers get it in onError rather than onSuccess.
        Func1<FeedbackResult, Single<FeedbackResult>> toSingleFunc = result -> {
            if (result.isResult()) {
                return Single.just(result);
            }
            return Single.error(new Throwable(result.getInfo()));
        };
        final String body = buildBody(username, email, message);

        // A null list and an empty list both take the text-only endpoint.
        if (files == null || files.isEmpty()) {
            return api.sendFeedback(body, topic)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> Single.just(new FeedbackResult()))
                    .flatMap(toSingleFunc);
        }

        // With no scheduler in this chain the list completes on the calling thread, so partList is
        // assigned before the toArray below reads it.
        Observable.from(files)
                .map(ApiHelper::createImagePartPng)
                .toList()
                .subscribe(partList -> this.partList = partList);

        final MultipartBody.Part[] imagePartsArray = partList.toArray(new MultipartBody.Part[partList.size()]);

        return api.sendFeedback(imagePartsArray, body, topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Single.just(new FeedbackResult()))
                .flatMap(toSingleFunc);
    }

    /**
     * Appends Username and Email key/value pairs through appendWithBoldKeys, then a break, the raw
     * message, two breaks, a bold heading, the app info pairs, and finally the Android id and push
     * token pairs.
     */
    private String buildBody(String username, String email, String message) {
        StringBuilder sb = new StringBuilder();

        StringUtils.appendWithBoldKeys(sb,
                keyVal("Username", username),
                keyVal("Email", email)
        );

        sb.append("<br>");

        sb.append(message);

        sb.append("<br><br>");

        sb.append("<b>User device and app info</b><br>");
        final List<StringPair> appInfo = AndroidUtils.buildAppInfo(ctx);
        final List<StringPair> userInfo = Arrays.asList(
                keyVal("Android id", androidId),
                keyVal("Push token", pushPrefs.getPushTokenId())
        );

        StringUtils.append(sb, appInfo);
        StringUtils.append(sb, userInfo);

        return sb.toString();
    }
}
