/*
 * Declares the Retrofit HTTP endpoints for news feeds and their items, comments, sign-in and
 * sign-up, polls, rating and feedback. Each method only builds a Call, and no request is sent
 * until the caller executes or enqueues it. Each path that starts with a slash is resolved against
 * the host root of the Retrofit instance's base URL, while the @Url methods take a whole URL
 * instead. Arguments travel as query parameters, except the image part of the multipart feedback
 * call.
 */
package ru.pelrorex.api;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection;
import ru.pelrorex.modules.settings.data.model.apps.OurApps;
import ru.pelrorex.api.model.Rate;
import ru.pelrorex.api.model.auth.AuthData;
import ru.pelrorex.modules.core.api.model.user.SignUpResult;
import ru.pelrorex.api.model.auth.SocialAuthData;
import ru.pelrorex.api.model.auth.SocialRegData;
import ru.pelrorex.api.model.auth.UserInfo;
import ru.pelrorex.modules.comments.api.model.CommentsWrapper;
import ru.pelrorex.api.model.comments.PostedCommentsWrapper;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedDetails;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.api.model.polls.PollStatus;
import ru.pelrorex.api.model.polls.Vote;
import ru.pelrorex.auth.SocialAuthInfo;
import ru.pelrorex.task.common.SendFeedbackMailTask;

public interface SportsApi {

    @GET("/stat/export/iphone/categories.json")
    Call<List<Category>> getCategories();

    @GET("/stat/export/iphone/main_page.json")
    Call<List<IndexPageSection>> getIndexNewsPage(@Query("api_version") int apiVersion);

    /**
     * The type argument is substituted into the file name, so a type of T requests
     * /stat/export/iphone/T.json with the category and paging parameters appended.
     */
    @GET("/stat/export/iphone/{type}.json")
    Call<FeedWrapper> getFeed(@Path("type") String type, @Query("category_id") long categoryId,
            @Query("count") int count, @Query("from") int from, @Query("api_version") int apiVersion);

    /**
     * Unlike getFeed, the feed type here goes into the query string and the path stays fixed.
     */
    @GET("/stat/export/iphone/lenta.json")
    Call<FeedWrapper> getPersonalFeed(@Query("type") String type, @Query("count") int count,
            @Query("from") int from, @Query("api_version") int apiVersion);

    /**
     * Each element of availableContentTypes becomes its own repeated available_content_types[]
     * parameter. A null fromTime is left out of the URL, which the boxed Long allows.
     */
    @GET("/stat/export/iphone/tag_lenta_with_filters.json")
    Call<FeedWrapper> getMixedFeed(@Query("tag_id") long tagId, @Query("count") int count,
            @Query("from_time") Long fromTime, @Query("available_content_types[]") String[] availableContentTypes,
            @Query("main_only") int mainOnly, @Query("api_version") int apiVersion);

    @GET("/stat/export/iphone/blog_post.json")
    Call<Feed> getBlogPostContent(@Query("id") long idx);

    /**
     * A type of T requests T_item.json, so the type must match a server file name prefix. The same
     * naming holds for getComments, which requests T_comments.json.
     */
    @GET("/stat/export/iphone/{type}_item.json")
    Call<Feed> getFeedContent(@Path("type") String type, @Query("id") long id);

    @GET("/stat/export/iphone/photogallery.json")
    Call<Feed> getPhotoGallery(@Query("id") long id);

    @GET("/stat/export/iphone/{type}_comments.json")
    Call<CommentsWrapper> getComments(@Path("type") String type, @Query("id") long id, @Query("count") int count,
            @Query("from") int from, @Query("order") String order);

    @GET("/stat/export/iphone/objecttaglist.json")
    Call<FeedDetails> getFeedDetails(@Query("type") String type, @Query("id") long id);

    /**
     * The full URL is supplied by the caller and replaces the base URL entirely. The Void body
     * means only the response status matters.
     */
    @GET
    Call<Void> trackAdvertOnNewsOpen(@Url String url);

    @GET
    Call<OurApps> getOurApps(@Url String url);

    @POST("/ajax/user/authorization.html")
    Call<AuthData> authorize(@Query("login") String login, @Query("password") String password, @Query("remember_me") String rememberMe);

    @POST("/ajax/user/oauth2/m-vkontakte-by-token.html")
    Call<SocialAuthData> authVk(@Query("token") String token);

    @POST("/ajax/user/oauth2/m-facebook-by-token.html")
    Call<SocialAuthData> authFb(@Query("token") String token);

    /**
     * The token argument is sent under the query name social, not token.
     */
    @POST("/ajax/user/registration.html")
    Call<SocialRegData> registerSocial(@Query("social") String token, @Query("m") int m);

    @GET("/stat/export/android/user_info.json")
    Call<UserInfo> getUserInfo();

    /**
     * Shares the registration endpoint with registerSocial, and the parameters sent are what tell
     * the two apart.
     */
    @POST("/ajax/user/registration.html")
    Call<SignUpResult> signUp(@Query("login") String email, @Query("nick") String nick,
            @Query("password") String password, @Query("repasswd") String repeatedPassword);

    @POST("/api/comment/mobile/add.json")
    Call<PostedCommentsWrapper> postComment(@Query("message") String text,
            @Query("doc_id") long docId, @Query("doc_class_id") String classId, @Query("source_type") long sourceType);

    /**
     * Same endpoint as postComment, with the extra p_comment_id that names the comment being
     * answered.
     */
    @POST("/api/comment/mobile/add.json")
    Call<PostedCommentsWrapper> replyToComment(@Query("message") String text, @Query("doc_id") long docId,
            @Query("doc_class_id") String classId, @Query("source_type") long sourceType,
            @Query("p_comment_id") long replyId);

    @GET("/stat/export/iphone/social_auth_info.json")
    Call<SocialAuthInfo> getSocialAuthInfo();

    /**
     * Reads a poll status but is declared as a POST.
     */
    @POST("/stat/export/iphone/poll_user_status.json")
    Call<PollStatus> getPollStatus(@Query("id") long pollId);

    @POST("/stat/export/iphone/poll_vote.json")
    Call<Vote> voteInPoll(@Query("id") long pollId, @Query("variant") long variant);

    /**
     * rateGood and rateBad differ only in their path and take the same format, type and id
     * arguments.
     */
    @POST("/rate/plus")
    Call<Rate> rateGood(@Query("format") String format, @Query("type") String feedType, @Query("id") long id);

    @POST("/rate/fuuu")
    Call<Rate> rateBad(@Query("format") String format, @Query("type") String feedType, @Query("id") long id);

    @POST("/stat/export/iphone/sendfeedback/")
    Call<SendFeedbackMailTask.FeedbackResult> sendFeedback(@Query("message") String text, @Query("subject") String subj);

    /**
     * Overloads the text-only sendFeedback for the same path, adding a multipart image part. The
     * message and subject still go in the query string.
     */
    @Multipart
    @POST("/stat/export/iphone/sendfeedback/")
    Call<SendFeedbackMailTask.FeedbackResult> sendFeedback(@Part MultipartBody.Part image, @Query("message") String text, @Query("subject") String subj);

}
