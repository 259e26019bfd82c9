/*
 * Dagger module for the statuses feature. It adds two app link processors to the AppLinkProcessor
 * set, and it creates StatusApi from the shared Retrofit instance. It also supplies the
 * loading-state and posted-status flows, and it adds three sidebar runner factories plus one
 * sidebar Section to string-keyed maps.
 */
package ru.pelrorex.modules.statuses.di.modules

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import dagger.multibindings.StringKey

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.Retrofit

import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.entities.Section
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.api.services.StatusApi
import ru.pelrorex.modules.statuses.api.util.StatusLoadingState
import ru.pelrorex.modules.statuses.applinks.processors.LegacyStatusesAppLinkProcessor
import ru.pelrorex.modules.statuses.applinks.processors.StatusesAppLinkProcessor
import ru.pelrorex.modules.statuses.runners.sidebar.RightNowSidebarRunnerFactory
import ru.pelrorex.modules.statuses.runners.sidebar.TeamRightNowSidebarRunnerFactory
import ru.pelrorex.modules.statuses.runners.sidebar.TournamentRightNowSidebarRunnerFactory
import ru.pelrorex.modules.statuses.ui.fragments.StatusTabsFragment
import ru.pelrorex.modules.statuses.ui.items.StatusItem

@Module
interface StatusesModule {

    /**
     * Both processors bind to the same type; the app link handler collects them into a set.
     */
    @Binds
    @IntoSet
    fun bindStatusesAppLinkProcessor(processor: StatusesAppLinkProcessor): AppLinkProcessor

    @Binds
    @IntoSet
    fun bindLegacyStatusesAppLinkProcessor(processor: LegacyStatusesAppLinkProcessor): AppLinkProcessor

    companion object {
        /**
         * Retrofit generates the StatusApi implementation from the interface's annotations. The
         * method has no scope annotation, so Dagger calls it again for each request.
         */
        @Provides
        @JvmStatic
        fun providesStatusApi(retrofit: Retrofit): StatusApi = retrofit.create(StatusApi::class.java)

        @Provides

        @JvmStatic
        fun provideStatusState(): MutableStateFlow<StatusLoadingState> {
            // No status (id zero), not loaded, is the starting state before any load.
            return MutableStateFlow(StatusLoadingState(id = 0, isLoaded = false))
        }

        @Provides

        @JvmStatic
        fun providePostedStatusFlow(): MutableSharedFlow<StatusItem> {
            // Replay is zero, so an emitted item reaches only collectors that are already
            // subscribed. The one extra slot lets emit or tryEmit complete without suspending
            // while a collector is a single item behind.
            return MutableSharedFlow(extraBufferCapacity = 1)
        }

        /**
         * The map keys here are "rightnow", "team_rightnow" and "tournament_rightnow", and Dagger
         * rejects a duplicate key within the same map.
         */
        @Provides

        @JvmStatic
        @IntoMap
        @StringKey("rightnow")
        fun provideRightNowRunnerFactory(): ISidebarRunnerFactory {
            return RightNowSidebarRunnerFactory()
        }

        @Provides

        @JvmStatic
        @IntoMap
        @StringKey("team_rightnow")
        fun provideTeamRightNowRunnerFactory(
            config: TeamEtalonConfig,
        ): ISidebarRunnerFactory {
            // The team variant is built with the injected team config, and the tournament variant
            // below is built with the tournament config.
            return TeamRightNowSidebarRunnerFactory(config)
        }

        @Provides

        @JvmStatic
        @IntoMap
        @StringKey("tournament_rightnow")
        fun provideTournamentRightNowRunnerFactory(
            config: TournamentEtalonConfig
        ): ISidebarRunnerFactory {
            return TournamentRightNowSidebarRunnerFactory(config)
        }

        /**
         * "rightnow" is used again here, but this map holds Section values, not runner factories,
         * so the two keys do not clash. The fragment is built from the category id, and a null
         * category gives id 0.
         */
        @Provides

        @JvmStatic
        @IntoMap
        @StringKey("rightnow")
        fun provideTribuneSection(): Section = Section(
            title = R.string.sidebar_rightnow,
            createFactoryKt = { category ->
                StatusTabsFragment.newInstance(category?.id ?: 0, true)
            }
        )
    }
}
