/*
 * Dagger module that creates TournamentApi from the shared Retrofit instance and contributes two
 * sidebar runner factories into a string-keyed map. The keys calendar and overall_standings are
 * the same strings AutoBiathlonApplinks uses, so renaming one side needs the other changed too.
 */
package ru.pelrorex.modules.common.di.modules

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import retrofit2.Retrofit
import ru.pelrorex.modules.common.api.TournamentApi
import ru.pelrorex.modules.common.runners.sidebar.CalendarSidebarRunnerFactory
import ru.pelrorex.modules.common.runners.sidebar.TournamentTableSidebarRunnerFactory
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

@Module
object AutoBiathlonModule {

    @Provides
    fun provideTournamentApi(retrofit: Retrofit): TournamentApi {
        // Retrofit generates the implementation from TournamentApi's annotations. The method has
        // no scope, so each injection builds a new instance.
        return retrofit.create(TournamentApi::class.java)
    }

    /**
     * Both methods return ISidebarRunnerFactory; the sidebar map tells them apart by the item's
     * "runner" key.
     */
    @Provides
    @IntoMap
    @StringKey("calendar")
    fun provideCalendarRunnerFactory(config: SportEtalonConfig): ISidebarRunnerFactory {
        // Both factories receive the same SportEtalonConfig from the graph.
        return CalendarSidebarRunnerFactory(config)
    }

    @Provides
    @IntoMap
    @StringKey("overall_standings")
    fun provideTournamentTableRunnerFactory(config: SportEtalonConfig): ISidebarRunnerFactory {
        return TournamentTableSidebarRunnerFactory(config)
    }
}
