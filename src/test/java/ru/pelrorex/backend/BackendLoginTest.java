package ru.pelrorex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;


import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import ru.pelrorex.api.model.auth.AuthData;
import ru.pelrorex.api.model.auth.UserInfo;
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo;

/** Sign-in against the stand-in: the password it stored decides, and the session cookie names the user. */
public class BackendLoginTest {

    /** UserApi's paths and fields as the app declares them (UserApi itself is not in the build yet). */
    interface UserPaths {
        @FormUrlEncoded
        @POST("/ajax/user/authorization.html")
        Call<AuthData> authorize(@Field("login") String login, @Field("password") String password, @Field("remember_me") String rememberMe);

        @FormUrlEncoded
        @POST("/ajax/user/registration.html")
        Call<JsonObject> signUp(@Field("login") String login, @Field("nick") String nick, @Field("password") String password,
                                @Field("repasswd") String repeatedPassword);

        @GET("/stat/export/android/user_info.json")
        Call<UserInfo> getUserInfo();

        @GET("/stat/export/iphone/social_auth_info.json")
        Call<SocialAuthInfo> getSocialAuthInfo();

        @FormUrlEncoded
        @POST("/stat/export/android/v2/restore_password.json")
        Call<JsonObject> restorePassword(@Field("login") String login);
    }

    @BeforeClass
    public static void start() {
        Backend.start();
    }

    private static UserPaths client() {
        OkHttpClient http = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
        return new Retrofit.Builder().baseUrl(System.getProperty(Backend.URL_PROPERTY)).client(http)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserPaths.class);
    }

    @Test
    public void signsInOnlyWithTheStoredPassword() throws Exception {
        UserPaths api = client();
        assertFalse(api.authorize("ivan@example.org", "wrong", "1").execute().body().isSuccess());
        assertFalse(api.getUserInfo().execute().body().isAuthorized());

        AuthData data = api.authorize("ivan@example.org", "ivan-pass-1", "1").execute().body();
        assertTrue(data.isSuccess());
        assertEquals(1, data.getId());
        assertEquals("Иван", data.getNick());
        UserInfo info = api.getUserInfo().execute().body();
        assertTrue(info.isAuthorized());
        assertEquals("Иван", info.getName());
        assertEquals("stand-in-vk", api.getSocialAuthInfo().execute().body().getVk().getApiId());
    }

    @Test
    public void registersAUserWhoThenSignsIn() throws Exception {
        UserPaths api = client();
        JsonObject refused = api.signUp("anna@example.org", "Анна", "short", "short").execute().body();
        assertFalse(refused.get("result").getAsBoolean());
        assertTrue(refused.getAsJsonArray("errors").size() > 0);

        JsonObject created = api.signUp("anna@example.org", "Анна", "anna-secret", "anna-secret").execute().body();
        assertTrue(created.get("result").getAsBoolean());
        assertFalse("a login is taken once", api.signUp("anna@example.org", "Анна2", "anna-secret", "anna-secret")
                .execute().body().get("result").getAsBoolean());

        UserPaths other = client();
        assertFalse(other.authorize("anna@example.org", "ivan-pass-1", "1").execute().body().isSuccess());
        assertTrue(other.authorize("anna@example.org", "anna-secret", "1").execute().body().isSuccess());
        assertEquals("Анна", other.getUserInfo().execute().body().getName());

        assertEquals("ok", other.restorePassword("anna@example.org").execute().body()
                .getAsJsonObject("result").get("result").getAsString());
        assertEquals(404, other.restorePassword("nobody@example.org").execute().code());
    }
}
