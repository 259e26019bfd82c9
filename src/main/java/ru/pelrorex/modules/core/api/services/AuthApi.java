/*
 * Retrofit declarations for account endpoints: social sign-in settings, user info, password login,
 * sign-up, social registration, and token login for VKontakte and Facebook. Each method only
 * builds a Call; nothing is sent until the caller executes or enqueues it. Leading slashes make
 * every path resolve from the host root of the base URL.
 */
package ru.pelrorex.modules.core.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.model.user.SignUpResult;
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo;
import ru.pelrorex.modules.core.api.model.auth.SocialLoginData;
import ru.pelrorex.modules.core.api.model.auth.SocialRegData;
import ru.pelrorex.modules.core.auth.LoginData;
import ru.pelrorex.modules.core.auth.UserInfo;

public interface AuthApi {

    @GET("/stat/export/iphone/social_auth_info.json")
    Call<SocialAuthInfo> getSocialAuthInfo();

    @GET("/stat/export/android/user_info.json")
    Call<UserInfo> getUserInfo();

    @POST("/ajax/user/authorization.html")
    Call<LoginData> authorize(@Query("login") String username,
                              @Query("password") String password,
                              @Query("remember_me") String remember);

    @POST("/ajax/user/registration.html")
    Call<SignUpResult> signUp(@Query("login") String email,
                              @Query("nick") String username,
                              @Query("password") String password,
                              @Query("repasswd") String repassword);

    /**
     * Same path as signUp, told apart only by its query parameters.
     */
    @POST("/ajax/user/registration.html")
    Call<SocialRegData> registerSocial(@Query("social") String social,
                                       @Query("m") int m);

    /**
     * The fixed version=v2 query stays in the path, and the token is appended after it.
     */
    @POST("/ajax/user/oauth2/m-vkontakte-by-token.html?version=v2")
    Call<SocialLoginData> authVk(@Query("token") String token);

    @POST("/ajax/user/oauth2/m-facebook-by-token.html?version=v2")
    Call<SocialLoginData> authFb(@Query("token") String token);
}
