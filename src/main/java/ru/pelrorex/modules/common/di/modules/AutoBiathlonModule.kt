package ru.pelrorex.modules.common.di.modules

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.pelrorex.modules.common.api.TournamentApi
import ru.pelrorex.modules.common.runners.sidebar.CalendarSidebarRunnerFactory
import ru.pelrorex.modules.common.runners.sidebar.TournamentTableSidebarRunnerFactory
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

@Module
object AutoBiathlonModule {

    /**
     * Builds the Retrofit implementation of TournamentApi on the injected Retrofit instance.
     */
    @Provides
    fun provideTournamentApi(retrofit: Retrofit): TournamentApi {
        return retrofit.create(TournamentApi::class.java)
    }

    /**
     * Both runner factories are bound to the same ISidebarRunnerFactory type without qualifiers,
     * so how they are told apart depends on the enclosing component.
     */
    @Provides
    fun provideCalendarRunnerFactory(config: SportEtalonConfig): ISidebarRunnerFactory {
        return CalendarSidebarRunnerFactory(config)
    }

    @Provides
    fun provideTournamentTableRunnerFactory(config: SportEtalonConfig): ISidebarRunnerFactory {
        return TournamentTableSidebarRunnerFactory(config)
    }
}
