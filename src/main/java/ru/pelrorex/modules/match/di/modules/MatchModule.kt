/*
 * Wires the match module into Dagger. It binds navigator, source and tag-details interfaces to
 * their implementations and creates Retrofit proxies for the match APIs. It also feeds multibound
 * collections: a Set for app-link processors and remote-config initializers, String-keyed maps for
 * sidebar runner factories, and a class-keyed map for data sources. Abstract @Binds methods only
 * alias one type to another, so anything that needs constructing or extra arguments lives in the
 * companion's @Provides methods. A duplicate key in any of these maps makes the build fail.
 */
package ru.pelrorex.modules.match.di.modules

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey

import retrofit2.Retrofit

import ru.pelrorex.modules.core.api.TagApi
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceKey
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.match.api.ChatApi
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.api.PlayerApi
import ru.pelrorex.modules.match.api.TeamApi
import ru.pelrorex.modules.match.api.TournamentApi
import ru.pelrorex.modules.match.applinks.processors.ChatAppLinkProcessor
import ru.pelrorex.modules.match.applinks.processors.MatchAppLinkProcessor
import ru.pelrorex.modules.match.applinks.processors.StatisticsAppLinkProcessor
import ru.pelrorex.modules.match.applinks.processors.TagDetailsAppLinkProcessor
import ru.pelrorex.modules.match.applinks.processors.TagFeedAppLinkProcessor
import ru.pelrorex.modules.match.config.remoteconfig.MatchRemoteConfig
import ru.pelrorex.modules.match.legacy.api.services.RutubeApi
import ru.pelrorex.modules.match.legacy.api.services.TournamentsApi
import ru.pelrorex.modules.match.navigator.FavoriteTagsNavigatorImpl
import ru.pelrorex.modules.match.navigator.MatchNavigatorImpl
import ru.pelrorex.modules.match.new_api.source.PlayoffGraphQlSourceImpl
import ru.pelrorex.modules.match.repository.BookmakerDocumentRepository
import ru.pelrorex.modules.match.runners.sidebar.team.TeamLineUpSidebarRunnerFactory
import ru.pelrorex.modules.match.runners.sidebar.team.TeamMatchesSidebarRunnerFactory
import ru.pelrorex.modules.match.runners.sidebar.team.TeamStatsSidebarRunner
import ru.pelrorex.modules.match.runners.sidebar.team.TeamTableSidebarRunnerFactory
import ru.pelrorex.modules.match.runners.sidebar.tournament.TournamentMatchesSidebarRunnerFactory
import ru.pelrorex.modules.match.runners.sidebar.tournament.TournamentStatSidebarRunnerFactory
import ru.pelrorex.modules.match.runners.sidebar.tournament.TournamentTableSidebarRunnerFactory
import ru.pelrorex.modules.match.sources.TournamentFeedSource
import ru.pelrorex.modules.match.transfers.di.TransfersModule
import ru.pelrorex.modules.match.ui.NbaDetailsModifier
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier
import ru.pelrorex.modules.playoff.new_api.PlayoffGraphQlSource

/**
 * Including TransfersModule installs its bindings wherever MatchModule is installed, so a
 * component needs to list only MatchModule.
 */
@Module(
    includes = [TransfersModule::class]
)
abstract class MatchModule {

    @Binds
    abstract fun bindFavoriteTagsNavigator(impl: FavoriteTagsNavigatorImpl): FavoriteTagsNavigator

    @Binds
    abstract fun bindMatchNavigator(impl: MatchNavigatorImpl): MatchNavigator

    /**
     * NbaDetailsModifier, entered in TagDetailsModifierStore's map under its tag id
     * (TagDetailsType.OLYMPICS); WorldCupModule enters the World Cup's.
     */
    @Binds
    @IntoMap
    @TagDetailsType.Tag(TagDetailsType.OLYMPICS)
    abstract fun bindOlympicsTagDetailsModifier(impl: NbaDetailsModifier): TagDetailsModifier

    /**
     * PlayoffGraphQlSource is declared in the playoff package but bound here, so any graph with
     * MatchModule can supply it.
     */
    @Binds
    abstract fun bindPlayoffGraphQlSource(impl: PlayoffGraphQlSourceImpl): PlayoffGraphQlSource

    @Binds
    @IntoSet
    abstract fun provideMatchAppLinkProcessor(processor: MatchAppLinkProcessor): AppLinkProcessor

    @Binds
    @IntoSet
    abstract fun provideStatisticsAppLinkProcessor(processor: StatisticsAppLinkProcessor): AppLinkProcessor

    @Binds
    @IntoSet
    abstract fun provideTagFeedAppLinkProcessor(processor: TagFeedAppLinkProcessor): AppLinkProcessor

    @Binds
    @IntoSet
    abstract fun provideChatAppLinkProcessor(processor: ChatAppLinkProcessor): AppLinkProcessor

    @Binds
    @IntoSet
    abstract fun provideTagDetailsAppLinkProcessor(processor: TagDetailsAppLinkProcessor): AppLinkProcessor

    /**
     * Unlike the other sidebar factories, which are built in the companion with a config argument,
     * this one is bound as is, so TeamStatsSidebarRunner.Factory must be injectable on its own.
     */
    @Binds
    @IntoMap
    @StringKey("team_stats")
    abstract fun provideTeamStatsSidebarRunnerFactory(factory: TeamStatsSidebarRunner.Factory): ISidebarRunnerFactory

    companion object {

        //region Api
        @Provides
        fun provideTeamApi(retrofit: Retrofit): TeamApi {
            // Retrofit.create returns a proxy that implements the interface's annotated methods.
            // These providers are unscoped, so each injection gets a new proxy from the shared
            // Retrofit.
            return retrofit.create(TeamApi::class.java)
        }

        @Provides
        fun provideChatApi(retrofit: Retrofit): ChatApi {
            return retrofit.create(ChatApi::class.java)
        }

        @Provides
        fun provideTagApi(retrofit: Retrofit): TagApi {
            return retrofit.create(TagApi::class.java)
        }

        @Provides
        fun provideTournamentApi(retrofit: Retrofit): TournamentApi {
            return retrofit.create(TournamentApi::class.java)
        }

        @Provides
        fun providePlayerApi(retrofit: Retrofit): PlayerApi {
            return retrofit.create(PlayerApi::class.java)
        }

        @Provides
        fun provideMatchApi(retrofit: Retrofit): MatchApi {
            return retrofit.create(MatchApi::class.java)
        }

        @Provides
        fun provideTournamentsApi(retrofit: Retrofit): TournamentsApi {
            // TournamentsApi (legacy package) and TournamentApi are separate interfaces, but both
            // come from the same Retrofit, so they share its base URL and converters.
            return retrofit.create(TournamentsApi::class.java)
        }

        @Provides
        fun provideRutubeApi(retrofit: Retrofit): RutubeApi {
            return retrofit.create(RutubeApi::class.java)
        }
        //endregion

        //region Runners factories
        @Provides
        @IntoMap
        @StringKey("team_matches")
        fun provideMatchCenterRunner(config: TeamEtalonConfig): ISidebarRunnerFactory {
            // Team factories take TeamEtalonConfig and tournament factories take
            // TournamentEtalonConfig; all join the sidebar's ISidebarRunnerFactory map by item name.
            return TeamMatchesSidebarRunnerFactory(config)
        }

        @Provides
        @IntoMap
        @StringKey("team_lineup")
        fun provideTeamLineUpRunnerFactory(config: TeamEtalonConfig): ISidebarRunnerFactory {
            return TeamLineUpSidebarRunnerFactory(config)
        }

        @Provides
        @IntoMap
        @StringKey("team_table")
        fun provideTeamTableSidebarRunnerFactory(config: TeamEtalonConfig): ISidebarRunnerFactory {
            return TeamTableSidebarRunnerFactory(config)
        }

        @Provides
        @IntoMap
        @StringKey("tournament_table")
        fun provideTournamentTableSidebarRunnerFactory(config: TournamentEtalonConfig): ISidebarRunnerFactory {
            return TournamentTableSidebarRunnerFactory(config)
        }

        @Provides
        @IntoMap
        @StringKey("tournament_stat")
        fun provideTournamentStatSidebarRunnerFactory(config: TournamentEtalonConfig): ISidebarRunnerFactory {
            return TournamentStatSidebarRunnerFactory(config)
        }

        @Provides
        @IntoMap
        @StringKey("tournament_matches")
        fun provideTournamentMatchesSidebarRunnerFactory(config: TournamentEtalonConfig): ISidebarRunnerFactory {
            return TournamentMatchesSidebarRunnerFactory(config)
        }
        //endregion

        @Provides
        fun provideBookmakerRepository(coreApi: CoreApi): BookmakerDocumentRepository {
            // Built by hand from CoreApi; because the provider is unscoped, every injection point
            // gets its own repository instance.
            return BookmakerDocumentRepository(coreApi)
        }

        @Provides
        @IntoSet
        fun provideMatchConfigInitializer(): IRemoteConfigInitializer {
            // Initializer is a Kotlin object, so every request gets the same instance, and its
            // defaults join the other initializers in Set<IRemoteConfigInitializer>.
            return MatchRemoteConfig.Initializer
        }

        /**
         * Map key is the source's class (DataSourceKey, the key type of DataSourceProvider's map); a
         * second source with the same key in the graph fails the build.
         */
        @Provides
        @IntoMap
        @DataSourceKey(TournamentFeedSource::class)
        fun provideTournamentFeedDataSource(source: TournamentFeedSource): DataSource<*, *> = source
    }
}
