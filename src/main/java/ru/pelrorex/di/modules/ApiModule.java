/*
 * Dagger module that wires the app's networking stack. A CookieManager over a persistent cookie
 * store feeds the main OkHttp client, which also carries an interceptor built from app
 * preferences. That client and a Gson with custom deserializers feed one Retrofit setup, and each
 * API interface is created from it. A separate client with no read timeout is provided under the
 * name "web_socket". No provider here carries a scope annotation.
 */
package ru.pelrorex.di.modules;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import dagger.Provides;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.pelrorex.api.FactApi;
import ru.pelrorex.api.PlayerApi;
import ru.pelrorex.api.PopularItemsApi;
import ru.pelrorex.api.SearchApi;
import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.VideoApi;
import ru.pelrorex.api.deserializers.ArrangementTeamDeserializer;
import ru.pelrorex.api.deserializers.FirstMatchDeserializer;
import ru.pelrorex.api.deserializers.IndexPageSectionDeserializer;
import ru.pelrorex.api.internal.GsonBuilderFactory;
import ru.pelrorex.api.internal.MatchOnlineDeserializer;
import ru.pelrorex.api.internal.PersistentCookieStore;
import ru.pelrorex.api.internal.TestCookieInterceptor;
import ru.pelrorex.api.model.IndexPageSection;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.modules.core.user.AppPreferences;

@dagger.Module
public class ApiModule {

	@Provides
    public OkHttpClient provideClient(CookieManager cookieManager, AppPreferences prefs) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new TestCookieInterceptor(prefs));
        // JavaNetCookieJar adapts the java.net CookieManager, so OkHttp saves and sends cookies
        // through the store given to provideCookieManager.
        CookieJar cookieJar = new JavaNetCookieJar(cookieManager);
        clientBuilder.cookieJar(cookieJar);
        return clientBuilder.build();
	}
	
	@Provides
	public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
		return new Retrofit.Builder()
						.baseUrl("https://www.newsportal.example")
						.addConverterFactory(GsonConverterFactory.create(gson))
						.client(client)
						.build();
	}

    @Provides
    @Named("web_socket")
    public OkHttpClient provideWebSocketClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // In OkHttp a read timeout of zero means no timeout, so an idle long-lived socket is not
        // closed while it waits for messages.
        clientBuilder.readTimeout(0, TimeUnit.MILLISECONDS);
        return clientBuilder.build();
    }

    @Provides
    public CookieManager provideCookieManager(PersistentCookieStore cookieStore) {
        // ACCEPT_ALL stores cookies for any domain, not just the one the response came from.
        return new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
    }

    @Provides
    public SportsApi provideSportsApi(Retrofit retrofit) {
        // Retrofit generates a proxy implementation of the interface, and each call of this
        // provider creates a new proxy.
        return retrofit.create(SportsApi.class);
    }

    @Provides
    public TournamentApi provideTournamentApi(Retrofit retrofit) {
        return retrofit.create(TournamentApi.class);
    }

    @Provides
    public SearchApi provideSearchApi(Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

    @Provides
    public PlayerApi providePlayerApi(Retrofit retrofit) {
        return retrofit.create(PlayerApi.class);
    }
    @Provides
    public TeamApi provideTeamApi(Retrofit retrofit) {
        return retrofit.create(TeamApi.class);
    }

    @Provides
    public VideoApi provideVideoApi(Retrofit retrofit) {
        return retrofit.create(VideoApi.class);
    }

    @Provides
    public FactApi provideFactApi(Retrofit retrofit) {
        return retrofit.create(FactApi.class);
    }

    @Provides
    public PopularItemsApi providePopularItemsApi(Retrofit retrofit) {
        return retrofit.create(PopularItemsApi.class);
    }

    @Provides
    public PushPreferences providePushPreferences(Context context) {
        return new PushPreferences(context);
    }

    @Provides
    public Gson provideGson() {
        GsonBuilder gsonBuilder = GsonBuilderFactory.create();
        // This Gson comes from a fresh builder, so it has none of the adapters or the exclusion
        // strategy added below. Deserializers that receive it parse with the default rules rather
        // than through the adapters registered on gsonBuilder.
        Gson gson = GsonBuilderFactory.create().create();
        gsonBuilder.registerTypeAdapter(MatchOnlineDTO.class, new MatchOnlineDeserializer(gson));
        gsonBuilder.registerTypeAdapter(MatchArrangement.Team.class, new ArrangementTeamDeserializer(gson));
        // Unlike the other deserializers, this one is built without a Gson instance.
        gsonBuilder.registerTypeAdapter(TeamsMatches.FirstMatch.class, new FirstMatchDeserializer());
        gsonBuilder.registerTypeAdapter(IndexPageSection.class, new IndexPageSectionDeserializer(gson));
        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // This uses equals, so only fields declared exactly as ModelAdapter are skipped,
                // not subclasses. Such fields are left out of both reading and writing.
                return f.getDeclaredClass().equals(ModelAdapter.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // Returning false means no whole class is skipped; only fields are filtered.
                return false;
            }
        });
        return gsonBuilder.create();
    }

}
