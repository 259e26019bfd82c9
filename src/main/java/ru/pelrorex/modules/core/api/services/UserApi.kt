/*
 * Retrofit endpoints for account actions: password and social-token login, sign-up, password
 * restore, friend management, blog subscription checks and changes, and geo data. Most writes are
 * form-encoded POSTs, while lookups and friend changes are GETs with query parameters.
 */
package ru.pelrorex.modules.core.api.services

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.core.api.model.search.universal.BlogSubscriptionInfo
import ru.pelrorex.modules.core.api.model.user.FriendsApiResponse
import ru.pelrorex.modules.core.api.model.user.FriendsIds
import ru.pelrorex.modules.core.api.model.GeoDataResponse
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResponse
import ru.pelrorex.modules.core.api.model.user.SignUpResult
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.model.user.SocialLoginData
import ru.pelrorex.modules.core.auth.LoginData

interface UserApi {

    /**
     * Sent as form fields; Retrofit omits a null login or password, and rememberMe is passed as a
     * string.
     */
    @FormUrlEncoded
    @POST("/ajax/user/authorization.html")
    suspend fun authorize(
        @Field("login") login: String?,
        @Field("password") password: String?,
        @Field("remember_me") rememberMe: String
    ): LoginData

    /**
     * The repeated password goes out under the key repasswd.
     */
    @FormUrlEncoded
    @POST("/ajax/user/registration.html")
    suspend fun signUp(
        @Field("login") login: String,
        @Field("nick") nick: String,
        @Field("password") password: String,
        @Field("repasswd") repeatedPassword: String
    ): SignUpResult

    /**
     * Friend changes use GET with user_id in the query, like the status check below.
     */
    @GET("/stat/export/iphone/user/add_friend.json")
    suspend fun addFriend(@Query("user_id") userId: Long): FriendsApiResponse

    @GET("/stat/export/iphone/user/del_friend.json")
    suspend fun removeFriend(@Query("user_id") userId: Long): FriendsApiResponse

    @GET("/stat/export/iphone/user/is_friend.json")
    suspend fun isFriend(@Query("user_id") userId: Long): FriendsApiResponse

    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's path, unlike the
     * rooted paths above; the same holds for getGeoData and the blog subscribe calls.
     */
    @GET("stat/export/iphone/get_user_friends.json")
    suspend fun getFriends(@Query("id") userId: Long): FriendsIds

    /**
     * Retrofit repeats the key for each list element, e.g. [3, 7] gives blog_id[]=3&blog_id[]=7.
     */
    @GET("/stat/export/iphone/blog_subscribe_info.json")
    suspend fun checkBlogSubscriptions(@Query("blog_id[]") blogIds: List<Long>): List<BlogSubscriptionInfo>

    /**
     * version=v2 is fixed in the relative URL; the token and api_id go in the form body.
     */
    @FormUrlEncoded
    @POST("/ajax/user/oauth2/m-vkontakte-by-token.html?version=v2")
    suspend fun authVk(
        @Field("token") token: String,
        @Field("api_id") apiId: String
    ): SocialLoginData

    /**
     * Unlike the other social logins, token is nullable and is omitted from the form when null.
     */
    @FormUrlEncoded
    @POST("/ajax/user/oauth2/m-facebook-by-token.html?version=v2")
    suspend fun authFb(
        @Field("token") token: String?,
        @Field("api_id") apiId: String
    ): SocialLoginData

    @FormUrlEncoded
    @POST("/ajax/user/oauth2/m-google-by-token.html?version=v2")
    suspend fun loginGp(
        @Field("token") token: String,
        @Field("api_id") apiId: String
    ): SocialLoginData

    @GET("/stat/export/iphone/social_auth_info.json")
    suspend fun getSocialAuthInfo(): SocialAuthInfo

    @GET("stat/export/iphone/get_geo")
    suspend fun getGeoData(): GeoDataResponse

    /**
     * json defaults to true and is sent as the text true.
     */
    @FormUrlEncoded
    @POST("ajax/user/subscribe.html")
    suspend fun subscribeToBlog(
        @Field("blog_id") blogId: Long, @Field("json") json: Boolean = true
    ): Result

    @FormUrlEncoded
    @POST("ajax/user/unsubscribe.html")
    suspend fun unsubscribeFromBlog(
        @Field("blog_id") blogId: Long, @Field("json") json: Boolean = true
    ): Result

    /**
     * Posted as a form to the Android v2 export path with just the login.
     */
    @FormUrlEncoded
    @POST("/stat/export/android/v2/restore_password.json")
    suspend fun restorePassword(@Field("login") login: String): RestorePasswordResponse
}
