/*
 * Wires the core Dagger graph from three values handed to the module's constructor: the
 * application Context, the Injector and the Android id. Plain providers expose system services,
 * Glide, preferences and shared flows. Retrofit providers turn the default or a @Named Retrofit
 * into API interfaces. @IntoSet and @IntoMap providers feed the sets of remote config
 * initializers, app link processors and analytics services, and the map of sidebar runner
 * factories. Declarations, pulled in through includes, declares the collections that may stay
 * empty, and providers without @Singleton run again on each injection, handing out a new object
 * each time.
 */
package ru.pelrorex.modules.core.di

import javax.inject.Named
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ProcessLifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.multibindings.Multibinds
import dagger.multibindings.IntoSet
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.Retrofit

import ru.pelrorex.modules.core.analytics.AnalyticsService
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.analytics.core.Appmetrica
import ru.pelrorex.modules.core.analytics.core.StandardAnalyticsService
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.core.api.services.FavoritesApi
import ru.pelrorex.modules.core.api.services.GoogleSignInApi
import ru.pelrorex.modules.core.api.services.InstallSourceApi
import ru.pelrorex.modules.core.api.services.PushApi
import ru.pelrorex.modules.core.api.services.RateApi
import ru.pelrorex.modules.core.api.services.RecommenderStatsApi
import ru.pelrorex.modules.core.api.services.TagSearchApi
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.applinks.processors.AboutAppLinkProcessor
import ru.pelrorex.modules.core.applinks.processors.AuthAppLinkProcessor
import ru.pelrorex.modules.core.applinks.processors.BanAppLinkProcessor
import ru.pelrorex.modules.core.applinks.processors.MainActivityAppLinkProcessor
import ru.pelrorex.modules.core.bettingpartnertest.BettingPartnerLinkRemoteConfig
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.AppReviewRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.FetchIntervalRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.InAppUpdateRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.MirrorsRemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfigFetchIntervalProviderImpl
import ru.pelrorex.modules.core.digest.PersonalDigestSubscribeApi
import ru.pelrorex.modules.core.entities.AppMarket
import ru.pelrorex.modules.core.manualupdate.data.api.ManualUpdateApi
import ru.pelrorex.modules.core.runners.sidebar.AboutAppSidebarRunner
import ru.pelrorex.modules.core.runners.sidebar.InvaluableLeagueSidebarRunnerFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate
import ru.pelrorex.modules.core.ui.sidebar.SidebarImageLoaderDelegate
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.core.util.permissions.PermissionState
import ru.pelrorex.modules.core.user.ContentScreenCounter

/**
 * Because the module takes constructor arguments, Dagger cannot create it itself; the code that
 * builds the component must pass an instance, and that instance's fields back the providers below.
 */
@Module(includes = [CoreModule.Declarations::class])
class CoreModule(
        private val appContext: Context,
        private val injector: Injector,
        private val androidId: String
) {

    @Provides
    fun provideContext(): Context = appContext

    @Provides
    @ApplicationContext
    fun provideApplicationContext(): Context = appContext

    @Provides
    fun provideInjector(): Injector = injector

    /** One count of the content screens a session has shown, for every screen and the app review. */
    @Provides
    @Singleton
    fun provideContentScreenCounter(): ContentScreenCounter = ContentScreenCounter()

    /**
     * The process lifecycle scope lives as long as the process, so coroutines launched in it
     * outlive any single screen; the provider is unscoped, but ProcessLifecycleOwner.get() returns
     * the one process owner every time.
     */
    @Provides
    fun provideApplicationCoroutineScope(): CoroutineScope =
            ProcessLifecycleOwner.get().lifecycleScope

    /**
     * Core size 0 with a SynchronousQueue means no task waits in a queue: each submission goes to
     * an idle thread or starts a new one, with no cap, and idle threads end after
     * CORE_THREAD_TIMEOUT seconds. Unscoped, so each injection gets its own pool.
     */
    @Provides
    fun provideExecutor(): ExecutorService {
        return ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            CORE_THREAD_TIMEOUT.toLong(),
            TimeUnit.SECONDS,
            SynchronousQueue()
        )
    }

    @Provides
    fun provideGlide(): Glide = GlideApp.get(appContext)

    @Provides
    fun provideResources(): Resources = appContext.resources

    /**
     * This is the only unqualified String binding in the module, so a plain String injection
     * receives the Android id.
     */
    @Provides
    fun provideAndroidId(): String = androidId

    @Provides
    fun provideClipboardManager(): ClipboardManager =
            appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Provides
    fun provideNotificationManagerCompat(): NotificationManagerCompat =
            NotificationManagerCompat.from(appContext)

    /**
     * Unscoped, so each injection site gets its own flow starting at false, unlike the singleton
     * permission flow below.
     */
    @Provides
    fun provideSidebarState(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts at null, meaning no permission result yet; singleton scoped, so every injection
     * shares one instance.
     */
    @Provides
    @Singleton
    fun providePermissionStateFlow(): MutableStateFlow<PermissionState?> = MutableStateFlow(null)

    /**
     * A RequestManager built from the application context follows the application's lifecycle, not
     * a screen's, so its loads are not paused or cleared along with an Activity.
     */
    @Provides
    fun provideImageLoader(): RequestManager = GlideApp.with(appContext)

    @Provides
    fun provideInputMethodManager(): InputMethodManager =
            appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * An unqualified Int binding: a plain Int injection receives ApplicationConfig.versionCode.
     */
    @Provides
    fun provideAppVersion(config: ApplicationConfig): Int = config.versionCode

    /**
     * The session preferences are the unqualified SharedPreferences; the app review ones are
     * @Named("app_review").
     */
    @Provides
    fun provideSessionPreferences(ctx: Context): SharedPreferences {
        return ctx.getSharedPreferences("session", Context.MODE_PRIVATE)
    }

    /**
     * A MODE_PRIVATE file separate from "session", so clearing one preference file leaves the
     * other's keys intact.
     */
    @Provides
    @Named("app_review")
    fun provideAppReviewPreferences(ctx: Context): SharedPreferences {
        return ctx.getSharedPreferences("app_review", Context.MODE_PRIVATE)
    }

    /**
     * Picks the market from the PackageManager again on each injection, since this provider is not
     * scoped.
     */
    @Provides
    fun provideAppMarket(context: Context): AppMarket = AppMarket.getAvailableAppMarket(context.packageManager)

    /**
     * Lazy defers building ImageLoader until the delegate first calls get(), so creating the
     * delegate set does not create the loader.
     */
    @Provides
    @IntoSet
    fun provideSidebarImageLoaderDelegate(imageLoader: Lazy<ImageLoader>): ISidebarImageLoaderDelegate {
        return SidebarImageLoaderDelegate(imageLoader)
    }

    @Provides
    fun provideAuthApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    fun provideRecommenderStatsApi(@Named("recommender") retrofit: Retrofit): RecommenderStatsApi =
        retrofit.create(RecommenderStatsApi::class.java)

    @Provides
    fun provideCoreApi(retrofit: Retrofit): CoreApi = retrofit.create(CoreApi::class.java)

    @Provides
    fun provideGoogleSignInApi(@Named("google_gate") retrofit: Retrofit): GoogleSignInApi = retrofit.create(GoogleSignInApi::class.java)

    @Provides
    fun provideFavoritesApi(retrofit: Retrofit): FavoritesApi = retrofit.create(FavoritesApi::class.java)

    @Provides
    fun provideTagSearchApi(retrofit: Retrofit): TagSearchApi = retrofit.create(TagSearchApi::class.java)

    @Provides
    fun provideRateApi(retrofit: Retrofit): RateApi = retrofit.create(RateApi::class.java)

    @Provides
    fun providePushApi(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    @Provides
    fun providePersonalDigestSubscribeApi(retrofit: Retrofit): PersonalDigestSubscribeApi = retrofit.create(PersonalDigestSubscribeApi::class.java)

    @Provides
    fun provideManualUpdateApi(retrofit: Retrofit): ManualUpdateApi = retrofit.create(ManualUpdateApi::class.java)

    @Provides
    fun provideInstallSourceApi(retrofit: Retrofit): InstallSourceApi = retrofit.create(InstallSourceApi::class.java)

    /**
     * Map keys must be unique across the graph, so a second "invaluable_league" entry would fail
     * Dagger's build; this factory is constructed directly, with no injected dependencies.
     */
    @Provides
    @IntoMap
    @StringKey("invaluable_league")
    fun provideInvaluableLeagueSidebarRunnerFactory(): ISidebarRunnerFactory {
        return InvaluableLeagueSidebarRunnerFactory()
    }

    // Etalon apps get sidebar notifications only for hockey, football and basketball
    @Provides
    fun provideSidebarNotificationFlag(
        appConfig: ApplicationConfig,
        tournamentEtalonConfig: TournamentEtalonConfig,
        sportEtalonConfig: SportEtalonConfig,
        teamEtalonConfig: TeamEtalonConfig
    ): Boolean {
        // Checks sport, team, then tournament etalon in that order and reads only the config of
        // the first type that matches; an app of none of these types falls through to true.
        // Example: a team etalon whose teamEtalonConfig.sportId is none of the three ids returns
        // false at the second check, whatever the other configs hold. Being an unqualified
        // Boolean, it answers any plain Boolean injection.
        if (ApplicationConfig.isSportEtalon(appConfig)) {
            if (sportEtalonConfig.sportId != Categories.HOCKEY.id &&
                sportEtalonConfig.sportId != Categories.FOOTBALL.id &&
                sportEtalonConfig.sportId != Categories.BASKETBALL.id
            ) {
                return false
            }
        } else if (ApplicationConfig.isTeamEtalon(appConfig)) {
            if (teamEtalonConfig.sportId != Categories.HOCKEY.id &&
                teamEtalonConfig.sportId != Categories.FOOTBALL.id &&
                teamEtalonConfig.sportId != Categories.BASKETBALL.id
            ) {
                return false
            }
        } else if (ApplicationConfig.isTournamentEtalon(appConfig)) {
            if (tournamentEtalonConfig.sportId != Categories.HOCKEY.id &&
                tournamentEtalonConfig.sportId != Categories.FOOTBALL.id &&
                tournamentEtalonConfig.sportId != Categories.BASKETBALL.id
            ) {
                return false
            }
        }

        return true
    }

    @Provides
    @IntoSet
    fun provideCoreConfigInitializer(): IRemoteConfigInitializer = CoreRemoteConfig.Initializer

    @Provides
    @IntoSet
    fun provideAppReviewConfigInitializer(): IRemoteConfigInitializer = AppReviewRemoteConfig.Initializer

    @Provides
    @IntoSet
    fun provideDomainsConfigInitializer(): IRemoteConfigInitializer = MirrorsRemoteConfig.Initializer

    @Provides
    @IntoSet
    fun provideFetchIntervalConfigInitializer(): IRemoteConfigInitializer = FetchIntervalRemoteConfig.Initializer

    @Provides
    @IntoSet
    fun provideInAppUpdateConfigInitializer(): IRemoteConfigInitializer = InAppUpdateRemoteConfig.Initializer

    @Provides
    @IntoSet
    fun provideBettingPartnerLinkConfigInitializer(): IRemoteConfigInitializer =
            BettingPartnerLinkRemoteConfig.Initializer

    @Provides
    @IntoSet
    fun provideAdsRemoteConfig(): IRemoteConfigInitializer = AdsRemoteConfig.Initializer

    /**
     * The processor is constructor-injected and returned unchanged, so it enters
     * Set<AppLinkProcessor> with the dependencies Dagger gave it.
     */
    @Provides
    @IntoSet
    fun bindAboutAppLinkProcessor(processor: AboutAppLinkProcessor): AppLinkProcessor = processor

    @Provides
    @IntoSet
    fun bindAuthAppLinkProcessor(processor: AuthAppLinkProcessor): AppLinkProcessor = processor

    @Provides
    @IntoSet
    fun bindBanAppLinkProcessor(processor: BanAppLinkProcessor): AppLinkProcessor = processor

    @Provides
    @IntoSet
    fun bindMainActivityAppLinkProcessor(processor: MainActivityAppLinkProcessor): AppLinkProcessor = processor

    /**
     * Adds to the same Map<String, ISidebarRunnerFactory> as invaluable_league under the key
     * "about_app"; here the factory comes from injection rather than direct construction.
     */
    @Provides
    @IntoMap
    @StringKey("about_app")
    fun provideAboutAppRunnerFactory(factory: AboutAppSidebarRunner.Factory): ISidebarRunnerFactory = factory

    /**
     * Contributes to Set<StandardAnalyticsService>, which is a different set from the
     * Set<AnalyticsService> declared in Declarations.
     */
    @Provides
    @IntoSet
    fun provideAppMetricaService(appmetrica: Appmetrica): StandardAnalyticsService = appmetrica

    /**
     * Binds the interface to its implementation, so code asking for
     * RemoteConfig.FetchIntervalProvider receives RemoteConfigFetchIntervalProviderImpl.
     */
    @Provides
    fun provideRemoteConfigFetchIntervalProvider(
        remoteConfigFetchIntervalProviderImpl: RemoteConfigFetchIntervalProviderImpl
    ): RemoteConfig.FetchIntervalProvider = remoteConfigFetchIntervalProviderImpl

    /**
     * The old Analytics' services and the runner factories (TourModule puts the tour's under
     * TourUtil.TOUR and TourTeamsActivity.TOUR_TEAMS): declared so that they may stay empty.
     */
    @Module
    interface Declarations {
        @Multibinds
        fun analyticsServices(): Set<AnalyticsService>

        @Multibinds
        fun runnerFactories(): Map<String, IRunnerFactory>
    }

    companion object {
        /**
         * Seconds an idle pool thread waits for work before ending; converted to Long for
         * ThreadPoolExecutor.
         */
        private const val CORE_THREAD_TIMEOUT = 60
    }
}
