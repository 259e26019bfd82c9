/*
 * Builds the app's networking objects for Dagger: a Gson instance, several OkHttpClient variants
 * told apart by @Named qualifiers, Retrofit instances on top of them, and Apollo GraphQL clients.
 * Gson and a chosen OkHttpClient flow into each Retrofit provider, while the "apollo" and
 * "post_editor" clients pass their interceptor lists through createOkHttpClientForApollo and then
 * createApolloClient. Each client that sets a cookie jar wraps the injected CookieManager, so
 * those clients share cookies whenever they receive the same manager object. Only the default
 * client uses the singleton Cache, and the order in which interceptors are added sets the order in
 * which they see requests.
 */
package ru.pelrorex.modules.core.di

import javax.inject.Named
import javax.inject.Singleton
import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.SubscriptionWsProtocol
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrorex.modules.core.api.interceptors.ApolloStageInterceptor
import ru.pelrorex.modules.core.api.interceptors.GraphQlLanguageInterceptor
import ru.pelrorex.modules.core.api.interceptors.HostChangeInterceptor
import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor
import ru.pelrorex.modules.core.api.interceptors.OfflineCacheInterceptor
import ru.pelrorex.modules.core.api.interceptors.OnlineCacheInterceptor
import ru.pelrorex.modules.core.api.interceptors.TestCookieInterceptor
import ru.pelrorex.modules.core.api.interceptors.UserAgentInterceptor
import ru.pelrorex.modules.core.api.interceptors.XAppNameInterceptor
import ru.pelrorex.modules.core.api.util.CustomX509TrustManager
import ru.pelrorex.modules.core.api.util.GsonBuilderFactory
import ru.pelrorex.modules.core.api.util.IGsonTypeAdepters
import ru.pelrorex.modules.core.api.util.TLSSocketFactory
import ru.pelrorex.modules.core.api.util.UserAgent
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsInterceptor
import timber.log.Timber

@Module
object CoreApiModule {
    /**
     * Unscoped, like most providers here, so Dagger calls it again for each injection point that
     * asks for Gson.
     */
    @Provides
    fun provideGson(typeAdepters: IGsonTypeAdepters): Gson {
        return GsonBuilderFactory.create(typeAdepters)
    }

    /**
     * Uses the unqualified OkHttpClient from provideClient. localeHolder.baseUrl is read once,
     * when this Retrofit is built, so a later change to it does not move an already injected
     * Retrofit.
     */
    @Provides
    fun provideRetrofit(
        localeHolder: ILocaleHolder,
        client: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(localeHolder.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    /**
     * Pairs the recommender base URL with the "recommender" client and its long timeouts.
     */
    @Provides
    @Named("recommender")
    fun provideRecommenderRetrofit(
        config: ApplicationConfig,
        @Named("recommender") client: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(config.apiRecommenderUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    /**
     * Shares the same "recommender" client as the provider above and differs from it only in the
     * base URL.
     */
    @Provides
    @Named("new_recommender")
    fun provideNewRecommenderRetrofit(
        config: ApplicationConfig,
        @Named("recommender") client: OkHttpClient,
        gson: Gson,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(config.apiNewRecommenderUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    /**
     * Runs on the default client, so every interceptor from provideClient, cache handling
     * included, also applies to these calls. A base URL with no path is accepted because OkHttp
     * normalises its path to "/".
     */
    @Provides
    @Named("google_gate")
    fun provideGoogleGateRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://oauth2.googleapis.com")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpCache(context: Context): Cache {
        // 50L shl 20 is 50 × 1,048,576 = 52,428,800 bytes, so the shared response cache may grow
        // to 50 MiB under the app cache directory. One cache serves every client: two on the same
        // directory overwrite each other's files, and a response then fails to read.
        return Cache(context.cacheDir, 50L shl 20)
    }

    /**
     * Not scoped, so each client that injects it gets its own instance.
     */
    @Provides
    fun provideOfflineCacheInterceptor(context: Context): OfflineCacheInterceptor {
        return OfflineCacheInterceptor(context)
    }

    @Provides
    fun provideCrashlyticsInterceptor(): CrashlyticsInterceptor {
        return CrashlyticsInterceptor(false)
    }

    /**
     * Application interceptors run on the request in the order they are added and see the response
     * in reverse. OnlineCacheInterceptor therefore handles the request first and the response
     * last.
     */
    @Provides
    fun provideClient(
        cookieManager: CookieManager,
        prefs: AppPreferences,
        userAgentInterceptor: UserAgentInterceptor,
        xAppNameInterceptor: XAppNameInterceptor,
        localeHolder: ILocaleHolder,
        config: ApplicationConfig,
        cache: Cache,
        offlineCacheInterceptor: OfflineCacheInterceptor,
        hostChangeInterceptor: HostChangeInterceptor,
        crashlyticsInterceptor: CrashlyticsInterceptor,
        httpHeaderInterceptor: HttpHeaderInterceptor,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val protocols = arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        clientBuilder.protocols(protocols)
        // This is the only client given the shared Cache, so the other clients do no HTTP caching.
        clientBuilder.cache(cache)
        clientBuilder.addInterceptor(OnlineCacheInterceptor())
        clientBuilder.addInterceptor(offlineCacheInterceptor)
        clientBuilder.addInterceptor(hostChangeInterceptor)
        clientBuilder.addInterceptor(httpHeaderInterceptor)
        // The body logger sits after the host and header interceptors but before the user agent,
        // app name and test cookie ones. It shows the rewritten request but not the headers those
        // later three add.
        if (config.isDebug) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(logger)
            // As a network interceptor, Stetho sees only calls that reach the network, not cache
            // hits.
            clientBuilder.addNetworkInterceptor(StethoInterceptor())
        }
        clientBuilder.addInterceptor(userAgentInterceptor)
        clientBuilder.addInterceptor(xAppNameInterceptor)
        clientBuilder.addInterceptor(TestCookieInterceptor(prefs, localeHolder))
        // Added after Stetho in debug builds, so it runs second among the network interceptors.
        clientBuilder.addNetworkInterceptor(crashlyticsInterceptor)
        clientBuilder.cookieJar(JavaNetCookieJar(cookieManager))
        return clientBuilder.build()
    }

    /**
     * Has no host change or header interceptor and no cache, so requests go to the URL exactly as
     * the caller built it, with only the user agent added.
     */
    @Provides
    @Named("single_host")
    fun provideSingleHostClient(
        config: ApplicationConfig,
        cookieManager: CookieManager,
        userAgentInterceptor: UserAgentInterceptor,
        crashlyticsInterceptor: CrashlyticsInterceptor,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val protocols = arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        clientBuilder.protocols(protocols)
        if (config.isDebug) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(logger)
            clientBuilder.addNetworkInterceptor(StethoInterceptor())
        }
        clientBuilder.addInterceptor(userAgentInterceptor)
        clientBuilder.addNetworkInterceptor(crashlyticsInterceptor)
        clientBuilder.cookieJar(JavaNetCookieJar(cookieManager))
        return clientBuilder.build()
    }

    /**
     * Sets no cookie jar, so OkHttp's default jar applies and no cookies are stored or sent unless
     * an interceptor adds them.
     */
    @Provides
    @Named("web_socket")
    fun provideWebSocketClient(
        hostChangeInterceptor: HostChangeInterceptor,
        xAppNameInterceptor: XAppNameInterceptor,
        httpHeaderInterceptor: HttpHeaderInterceptor,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val protocols = arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        clientBuilder.protocols(protocols)
        // A zero read timeout keeps long-lived socket connections open
        clientBuilder.readTimeout(0, TimeUnit.MILLISECONDS)
        // If the custom socket factory cannot be created, the error is only logged and the builder
        // keeps OkHttp's default socket factory and trust manager.
        try {
            clientBuilder.sslSocketFactory(TLSSocketFactory(), CustomX509TrustManager())
        } catch (e: KeyManagementException) {
            Timber.e(
                "CoreApiModule provideClient method failed:%s",
                e.localizedMessage
            )
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(
                "CoreApiModule provideClient method failed:%s",
                e.localizedMessage
            )
        }

        clientBuilder.addInterceptor(hostChangeInterceptor)
        clientBuilder.addInterceptor(httpHeaderInterceptor)
        clientBuilder.addInterceptor(xAppNameInterceptor)
        return clientBuilder.build()
    }

    /**
     * Sets no timeouts, cache, logging or cookie jar, so OkHttp's defaults apply, including
     * 10-second connect, read and write timeouts.
     */
    @Provides
    @Named("glide")
    fun provideGlideClient(
        hostChangeInterceptor: HostChangeInterceptor,
        httpHeaderInterceptor: HttpHeaderInterceptor,
        xAppNameInterceptor: XAppNameInterceptor,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val protocols = arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        clientBuilder.protocols(protocols)
        clientBuilder.addInterceptor(hostChangeInterceptor)
        clientBuilder.addInterceptor(httpHeaderInterceptor)
        clientBuilder.addInterceptor(xAppNameInterceptor)
        return clientBuilder.build()
    }

    @Provides
    @Named("recommender")
    fun provideRecommenderClient(
        config: ApplicationConfig,
        cookieManager: CookieManager,
        hostChangeInterceptor: HostChangeInterceptor,
        httpHeaderInterceptor: HttpHeaderInterceptor,
        crashlyticsInterceptor: CrashlyticsInterceptor,
        xAppNameInterceptor: XAppNameInterceptor,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val protocols = arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        clientBuilder.protocols(protocols)

        // Read allows up to 300 seconds of silence between bytes, five times the 60-second connect
        // limit, for slow recommender responses.
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        if (config.isDebug) {
            val logger = HttpLoggingInterceptor()
            // HEADERS level in debug, so request and response bodies are never logged for this
            // client.
            logger.level = HttpLoggingInterceptor.Level.HEADERS
            clientBuilder.addInterceptor(logger)
            clientBuilder.addNetworkInterceptor(StethoInterceptor())
        }
        clientBuilder.addInterceptor(hostChangeInterceptor)
        clientBuilder.addInterceptor(httpHeaderInterceptor)
        clientBuilder.addInterceptor(xAppNameInterceptor)
        clientBuilder.addNetworkInterceptor(crashlyticsInterceptor)
        clientBuilder.cookieJar(JavaNetCookieJar(cookieManager))
        return clientBuilder.build()
    }

    @Provides
    @Named("apollo")
    fun provideOkHttpClientForApollo(
        cookieManager: CookieManager,
        config: ApplicationConfig,
        hostChangeInterceptor: HostChangeInterceptor,
        httpHeaderInterceptor: HttpHeaderInterceptor,
        xAppNameInterceptor: XAppNameInterceptor,
        apolloStageInterceptor: ApolloStageInterceptor,
        languageInterceptor: GraphQlLanguageInterceptor,
    ): OkHttpClient {
        // List order becomes chain order: host change runs first, and the language interceptor
        // runs last before the logger added in createOkHttpClientForApollo.
        val interceptors = listOf(
            hostChangeInterceptor,
            httpHeaderInterceptor,
            xAppNameInterceptor,
            apolloStageInterceptor,
            languageInterceptor,
        )

        return createOkHttpClientForApollo(
            cookieManager,
            config,
            interceptors
        )
    }

    @Provides
    @Named("post_editor")
    fun provideOkHttpClientForPostEditor(
        cookieManager: CookieManager,
        config: ApplicationConfig,
        userAgentInterceptor: UserAgentInterceptor,
        xAppNameInterceptor: XAppNameInterceptor,
        hostChangeInterceptor: HostChangeInterceptor,
        httpHeaderInterceptor: HttpHeaderInterceptor,
        apolloStageInterceptor: ApolloStageInterceptor,
        languageInterceptor: GraphQlLanguageInterceptor,
    ): OkHttpClient {
        // The mode is written onto the injected interceptor object itself, so any other client
        // holding that same object also sends the short form from then on.
        userAgentInterceptor.mode = UserAgent.Mode.SHORT
        val interceptors = listOf(
            userAgentInterceptor,
            xAppNameInterceptor,
            hostChangeInterceptor,
            httpHeaderInterceptor,
            apolloStageInterceptor,
            languageInterceptor,
        )

        return createOkHttpClientForApollo(
            cookieManager,
            config,
            interceptors
        )
    }

    /**
     * Shared builder for both Apollo OkHttpClients. It adds the given interceptors in order, then
     * the debug logger, then cookies, pings and timeouts.
     */
    private fun createOkHttpClientForApollo(
        cookieManager: CookieManager,
        applicationConfig: ApplicationConfig,
        interceptors: List<Interceptor>,
    ): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        val protocols = arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
        clientBuilder.protocols(protocols)

        interceptors.forEach { clientBuilder.addInterceptor(it) }

        // Unlike the other builders here, Stetho is added whether or not the build is debug.
        clientBuilder.addNetworkInterceptor(StethoInterceptor())
        if (applicationConfig.isDebug) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY
            // The logger is added after every passed interceptor, so it logs the request in its
            // final form before cookies are attached.
            clientBuilder.addInterceptor(logger)
        }
        clientBuilder.cookieJar(JavaNetCookieJar(cookieManager))
        // A 30-second ping keeps HTTP/2 and web socket connections alive and fails a connection
        // whose ping goes unanswered, which matters for long-lived subscriptions.
        clientBuilder.pingInterval(30, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        return clientBuilder.build()
    }

    /**
     * Wires the "apollo" OkHttpClient into a GraphQL client that serves both queries and
     * subscriptions.
     */
    @Provides
    fun provideApolloClient(
        @Named("apollo") okHttpClient: OkHttpClient,
        localHolder: ILocaleHolder,
    ): ApolloClient {
        return createApolloClient(okHttpClient, localHolder)
    }

    /**
     * Same construction as above, but on the "post_editor" client with its short user agent.
     */
    @Provides
    @Named("post_editor")
    fun provideApolloClientForPostEditor(
        @Named("post_editor") okHttpClient: OkHttpClient,
        localHolder: ILocaleHolder,
    ): ApolloClient {
        return createApolloClient(okHttpClient, localHolder)
    }

    private fun createApolloClient(
        okHttpClient: OkHttpClient,
        localHolder: ILocaleHolder,
    ): ApolloClient {
        val serverUrl = localHolder.baseUrl + "/gql/graphql/"
        val webSocketUrl = serverUrl.replace("https", "wss")
        return ApolloClient.Builder()
            .serverUrl(serverUrl)
            .webSocketServerUrl(webSocketUrl)
            .okHttpClient(okHttpClient)
            .wsProtocol(
                SubscriptionWsProtocol.Factory(
                    connectionPayload = {
                        mapOf("subscription-miss-retry" to 0)
                    },
                ),
            )
            .build()
    }

}
