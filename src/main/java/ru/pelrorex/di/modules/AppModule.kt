/*
 * A Dagger module that supplies app-wide objects: configs read from BuildConfig, cookie handling,
 * locale, migration, cleanup, app-link handling, and asset paths for the sidebar and index screens
 * chosen by application type. Most of the rest adds sidebar item adapter factories and sidebar
 * runner factories into two string-keyed maps. It also adds entries to sets of remote-config
 * initializers and app-link processors. No provider here carries a scope annotation, so Dagger
 * runs the method again on each injection. Dagger rejects a duplicate key within the same map at
 * compile time.
 */
package ru.pelrorex.di.modules

import android.content.ContentResolver
import android.content.Context

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

import retrofit2.Retrofit

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import javax.inject.Named

import ru.pelrorex.BuildConfig
import ru.pelrorex.adidas.api.AdidasApi
import ru.pelrorex.api.internal.PersistentCookieStore
import ru.pelrorex.api.util.GsonTypeAdapters
import ru.pelrorex.applinks.processors.FavoritesAppLinkProcessor
import ru.pelrorex.applinks.processors.PersonalFeedAppLinkProcessor
import ru.pelrorex.cache.CleanUpManager
import ru.pelrorex.cache.TournamentsManager
import ru.pelrorex.config.remoteconfig.SidebarNewsAbRemoteConfig
import ru.pelrorex.etalon_sport.sidebar.ExtraTagsSidebarAdapter
import ru.pelrorex.etalon_sport.sidebar.SportMainTournamentSidebarAdapter
import ru.pelrorex.etalon_sport.sidebar.TagSidebarAdapterFactory
import ru.pelrorex.etalon_sport.sidebar.TournamentsSidebarAdapter
import ru.pelrorex.modules.core.api.internal.CopyFromMirrorCookieStoreProxy
import ru.pelrorex.modules.core.api.util.IGsonTypeAdepters
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessorStore
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.cache.ICleanUpManager
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.AdFoxConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.manualupdate.Updater
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.core.tasks.update.IMigrationManager
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.InitializationLogger
import ru.pelrorex.modules.core.util.MyFavTeam
import ru.pelrorex.modules.core.util.appreview.AppReviewNavigator
import ru.pelrorex.modules.match.repository.TagRepository
import ru.pelrorex.modules.playoff.runners.sidebar.PlayoffSidebarRunnerFactory
import ru.pelrorex.modules.update.impl.UpdaterImpl
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig
import ru.pelrorex.navigator.AppReviewNavigatorImpl
import ru.pelrorex.navigator.ContentNavigatorImpl
import ru.pelrorex.runners.sidebar.AllNewsSidebarAdapter
import ru.pelrorex.runners.sidebar.AppsAdsSidebarAdapter
import ru.pelrorex.runners.sidebar.CategoriesMoreSidebarRunner
import ru.pelrorex.runners.sidebar.CategoriesSidebarAdapter
import ru.pelrorex.runners.sidebar.ChatSidebarAdapter
import ru.pelrorex.runners.sidebar.FavTeamSidebarAdapterFactory
import ru.pelrorex.runners.sidebar.FavouritesSidebarAdapter
import ru.pelrorex.runners.sidebar.PersonalFeedSidebarRunner
import ru.pelrorex.runners.sidebar.ProfileSidebarAdapter
import ru.pelrorex.update.MigrationManager
import ru.pelrorex.util.AppLinkHandler
import ru.pelrorex.util.InitializationLoggerImpl
import ru.pelrorex.util.LocaleHolder

@Module
class AppModule {

    /**
     * Starts from BuildConfig.CONFIG and overrides debug, the URL, the build type and the year. It
     * also copies nativeAdBig from GOOGLE_ADS_CONFIG, so ApplicationConfig and GoogleAdsConfig
     * agree on that setting.
     */
    @Provides
    fun provideApplicationConfig(): ApplicationConfig = BuildConfig.CONFIG
        .setDebug(false)
        .setCleverUrl("http://studio.example/")
        .setBuildType("release")
        .setBuildYear(2024)
        .setDependencies(BuildConfig.DEPENDENCIES)
        .setNativeAdBig(BuildConfig.GOOGLE_ADS_CONFIG.nativeAdBig)

    @Provides
    fun provideGoogleAdsConfig(): GoogleAdsConfig = BuildConfig.GOOGLE_ADS_CONFIG

    @Provides
    fun provideAdFoxConfig(): AdFoxConfig = BuildConfig.ADFOX_CONFIG

    @Provides
    fun provideFunctionsConfig(): FunctionsConfig = BuildConfig.FUNCTIONS_CONFIG

    @Provides
    fun provideTeamEtalonConfig(): TeamEtalonConfig = BuildConfig.TEAM_ETALON_CONFIG

    @Provides
    fun provideTournamentEtalonConfig(): TournamentEtalonConfig = BuildConfig.TOURNAMENT_ETALON_CONFIG

    @Provides
    fun provideSportEtalonConig(): SportEtalonConfig = BuildConfig.SPORT_ETALON_CONFIG

    /**
     * Every CookieStore injection gets the proxy wrapped around the persistent store, not the bare
     * store. provideCookieManager below receives this proxy.
     */
    @Provides
    fun provideCookieStore(store: PersistentCookieStore): CookieStore =
        CopyFromMirrorCookieStoreProxy(store)

    /**
     * ACCEPT_ALL is the java.net policy that stores cookies from any host, with no origin check.
     */
    @Provides
    fun provideCookieManager(store: CookieStore): CookieManager =
        CookieManager(store, CookiePolicy.ACCEPT_ALL)

    @Provides
    fun privideLanguageHolder(
        prefs: AppPreferences,
        applicationConfig: ApplicationConfig
    ): ILocaleHolder = LocaleHolder(prefs, applicationConfig)

    @Provides
    fun provideMigrationManager(injector: Injector): IMigrationManager =
        MigrationManager(injector)

    @Provides
    fun provideTournamentsManager(injector: Injector): TournamentsManager =
        TournamentsManager(injector)

    @Provides
    fun provideCleanUpManager(ctx: Context): ICleanUpManager =
        CleanUpManager(ctx)

    /**
     * Lazy defers building AppLinkProcessorStore until the handler first calls get(). Constructing
     * the handler therefore does not force the store and its dependencies into existence.
     */
    @Provides
    fun providesApplinkHandler(
        ctx: Context,
        processors: Lazy<AppLinkProcessorStore>
    ): IAppLinkHandler =
        AppLinkHandler(ctx, processors)

    /**
     * Unscoped, so each injection point receives its own GsonTypeAdapters instance.
     */
    @Provides
    fun provideGsonTypeAdapters(): IGsonTypeAdepters = GsonTypeAdapters()

    /**
     * This and the index fragment provider both return a String; each is told apart by its
     * qualifier where it is bound and injected.
     */
    @Provides
    @Named("sidebar_config")
    fun provideSidebarConfigAssetName(
        config: ApplicationConfig,
        etalonSportConfig: SportEtalonConfig
    ): String = when (config.applicationType) {
        // Branches are tested top to bottom and the first match wins. The nested sport checks
        // follow the same rule.
        ApplicationType.ETALON_TEAM ->
            "config/sidebar_config_team.json"

        ApplicationType.ETALON_SPORT ->
            when {
                // Worked example: an ETALON_SPORT build whose sportId is a hockey id gets
                // "config/sidebar_config_sport_football_hockey.json". A basketball id skips the
                // first two checks and gets the basketball file.
                Categories.isFootball(etalonSportConfig.sportId) || Categories.isHockey(etalonSportConfig.sportId) ->
                    "config/sidebar_config_sport_football_hockey.json"

                Categories.isBiathlon(etalonSportConfig.sportId) || Categories.isAuto(etalonSportConfig.sportId) ->
                    "config/sidebar_config_sport_auto_biathlon.json"

                Categories.isBasketball(etalonSportConfig.sportId) ->
                    "config/sidebar_config_sport_basketball.json"

                // Kazakhstan ids and the one literal id here both map to the non-tag file. An id
                // matching none of these checks reaches the default sport file.
                Categories.isKazakhstan(etalonSportConfig.sportId) ||
                etalonSportConfig.sportId == 1044646560L ->
                    "config/sidebar_config_sport_non_tag.json"

                else ->
                    "config/sidebar_config_sport_default.json"
            }

        ApplicationType.ETALON_TOURNAMENT ->
            "config/sidebar_config_tournament.json"

        ApplicationType.SCORES_AND_VIDEO ->
            "config/sidebar_config_scores_and_video.json"

        // Any application type not listed, including new enum values, falls back to the generic
        // sidebar file.
        ApplicationType.TRANSFERS ->
            "config/sidebar_config_transfers.json"
        else ->
            "config/sidebar_config.json"
    }

    @Provides
    @Named("index_fragment_config")
    fun provideIndexFragmentConfigAssetName(
        config: ApplicationConfig,
        etalonSportConfig: SportEtalonConfig
    ): String = when (config.applicationType) {
        // Only biathlon and basketball have their own index files. Every other sport id, including
        // football and hockey, gets the shared sport file.
        ApplicationType.ETALON_SPORT ->
            when {
                Categories.isBiathlon(etalonSportConfig.sportId) ->
                    "config/index_fragment_config_sport_biathlon.json"

                Categories.isBasketball(etalonSportConfig.sportId) ->
                    "config/index_fragment_config_sport_basketball.json"

                else ->
                    "config/index_fragment_config_sport.json"
            }

        ApplicationType.ETALON_TEAM ->
            "config/index_fragment_config_team.json"

        // Unlike the sidebar path, SCORES_AND_VIDEO and TRANSFERS have no case here, so they fall
        // to the generic index file.
        ApplicationType.ETALON_TOURNAMENT ->
            "config/index_fragment_config_tournament.json"

        else ->
            "config/index_fragment_config.json"
    }

    /**
     * Constructed by hand from three dependencies, whereas most factories below arrive already
     * built by Dagger.
     */
    @Provides
    @IntoMap
    @StringKey("fav_team")
    fun provideFavTeamSidebarItemAdapterFactory(
        favTagManager: FavoriteTagsManager,
        router: MainRouter,
        myFavTeam: MyFavTeam
    ): ISidebarItemAdapterFactory =
        FavTeamSidebarAdapterFactory(favTagManager, router, myFavTeam)

    /**
     * This goes into the ISidebarRunnerFactory map, not the item adapter map, so its key only has
     * to be unique among runner factories.
     */
    @Provides
    @IntoMap
    @StringKey("playoff")
    fun providePlayoffSidebarRunnerFactory(): ISidebarRunnerFactory =
        PlayoffSidebarRunnerFactory()

    /**
     * The tag factory also receives WorldCupRemoteConfig in addition to the repository and router.
     */
    @Provides
    @IntoMap
    @StringKey("tag")
    fun provideTagSidebarAdapterFactory(
        tagRepository: TagRepository,
        router: MainRouter,
        worldCupRemoteConfig: WorldCupRemoteConfig
    ): ISidebarItemAdapterFactory = TagSidebarAdapterFactory(
        tagRepository,
        router,
        worldCupRemoteConfig
    )

    /**
     * The all_news factory gets SidebarNewsAbRemoteConfig. The default for that config's key is
     * contributed by provideSidebarNewsRemoteConfigInitializer below.
     */
    @Provides
    @IntoMap
    @StringKey("all_news")
    fun provideAllNewsSidebarAdapterFactory(
        remoteConfig: SidebarNewsAbRemoteConfig,
        router: MainRouter
    ): ISidebarItemAdapterFactory =
        AllNewsSidebarAdapter.Factory(remoteConfig, router)

    /**
     * Returns the ContentResolver owned by the injected Context.
     */
    @Provides
    fun provideContentResolver(context: Context): ContentResolver =
        context.contentResolver

    /**
     * Adds the singleton Initializer object, so every call contributes the same instance and the
     * same defaults map.
     */
    @Provides
    @IntoSet
    fun provideSidebarNewsRemoteConfigInitializer(): IRemoteConfigInitializer =
        SidebarNewsAbRemoteConfig.Initializer

    /**
     * Returns the injected factory unchanged, so Dagger must be able to build
     * ExtraTagsSidebarAdapter.Factory itself. The same holds for the other factories passed in as
     * parameters below.
     */
    @Provides
    @IntoMap
    @StringKey("extra_tags")
    fun bindExtraTagsSidebarAdapterFactory(
        factory: ExtraTagsSidebarAdapter.Factory
    ): ISidebarItemAdapterFactory = factory

    /**
     * Works as an interface-to-implementation binding: anything asking for Updater receives the
     * injected UpdaterImpl.
     */
    @Provides
    fun bindUpdater(impl: UpdaterImpl): Updater = impl

    @Provides
    fun provideAppReviewNavigator(appReviewNavigatorImpl: AppReviewNavigatorImpl): AppReviewNavigator = appReviewNavigatorImpl

    @Provides
    @IntoMap
    @StringKey("apps_ads")
    fun provideAppsAdsSidebarAdapterFactory(factory: AppsAdsSidebarAdapter.Factory): ISidebarItemAdapterFactory = factory

    @Provides
    @IntoMap
    @StringKey("categories")
    fun provideCategoriesAdapterFactory(factory: CategoriesSidebarAdapter.Factory): ISidebarItemAdapterFactory = factory

    @Provides
    @IntoMap
    @StringKey("categories_more")
    fun provideCategoriesMoreSidebarRunnerFactory(factory: CategoriesMoreSidebarRunner.Factory): ISidebarRunnerFactory = factory

    @Provides
    @IntoMap
    @StringKey("chat")
    fun provideChatSidebarAdapterFactory(factory: ChatSidebarAdapter.Factory): ISidebarItemAdapterFactory = factory

    @Provides
    fun provideContentNavigator(impl: ContentNavigatorImpl): ContentNavigator = impl

    /**
     * Contributes to the set of AppLinkProcessor, which PersonalFeedAppLinkProcessor also joins
     * further down.
     */
    @Provides
    @IntoSet
    fun provideFavoritesAppLinkProcessor(processor: FavoritesAppLinkProcessor): AppLinkProcessor = processor

    @Provides
    @IntoMap
    @StringKey("favourite_tags")
    fun provideFavouriteTagsSidebarItemAdapterFactory(factory: FavouritesSidebarAdapter.Factory): ISidebarItemAdapterFactory = factory

    @Provides
    fun provideInitializationLogger(logger: InitializationLoggerImpl): InitializationLogger = logger

    @Provides
    @IntoMap
    @StringKey("main_tournament")
    fun provideMainTournamentSidebarAdapterFactory(factory: SportMainTournamentSidebarAdapter.Factory): ISidebarItemAdapterFactory = factory

    @Provides
    @IntoSet
    fun providePersonalFeedAppLinkProcessor(processor: PersonalFeedAppLinkProcessor): AppLinkProcessor = processor

    /**
     * Personal feed is a runner factory, so it sits in the same map as playoff and
     * categories_more.
     */
    @Provides
    @IntoMap
    @StringKey("personal_feed")
    fun providePersonalFeedSidebarRunnerFactory(factory: PersonalFeedSidebarRunner.Factory): ISidebarRunnerFactory = factory

    @Provides
    @IntoMap
    @StringKey("profile")
    fun provideProfileSidebarAdapterFactory(factory: ProfileSidebarAdapter.Factory): ISidebarItemAdapterFactory = factory

    @Provides
    @IntoMap
    @StringKey("tournaments")
    fun provideTournamentsSidebarItemAdapterFactory(adapter: TournamentsSidebarAdapter.Factory): ISidebarItemAdapterFactory = adapter

    /**
     * Retrofit builds an implementation of AdidasApi from its annotated interface. Being unscoped,
     * each injection creates a new one from the injected Retrofit.
     */
    @Provides
    fun provideAdidasApi(retrofit: Retrofit): AdidasApi = retrofit.create(AdidasApi::class.java)
}
