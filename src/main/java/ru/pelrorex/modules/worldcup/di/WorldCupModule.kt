package ru.pelrorex.modules.worldcup.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.navigator.WorldCupNavigator
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig
import ru.pelrorex.modules.worldcup.ui.WorldCupDetailsModifier
import ru.pelrorex.modules.worldcup.ui.viewmodels.WorldCupCountriesDiscoveryViewModel
import ru.pelrorex.modules.worldcup.utils.WorldCupNavigatorImpl

@Module
interface WorldCupModule {
    @Binds
    fun provideWorldCupDetailsModifier(modifier: WorldCupDetailsModifier): TagDetailsModifier

    @Binds
    fun bindWorldCupCountriesDiscoveryViewModel(viewModel: WorldCupCountriesDiscoveryViewModel): ViewModel

    @Binds
    fun bindWorldCupNavigator(navigator: WorldCupNavigatorImpl): WorldCupNavigator

    companion object {
        @Provides
        fun provideWorldCupConfigInitializer(): IRemoteConfigInitializer {
            // The module supplies the shared Initializer object rather than creating a new
            // instance for each request.
            return WorldCupRemoteConfig.Initializer
        }
    }
}
