/*
 * Dagger bindings that plug the World Cup feature into shared collections: a tag-details modifier
 * keyed by the world cup tag type, a view model keyed by its class, a navigator implementation and
 * a remote config initializer. Map and set entries are merged with contributions from other
 * modules, so each map key must stay unique across the whole graph.
 */
package ru.pelrorex.modules.worldcup.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.core.navigator.WorldCupNavigator
import ru.pelrorex.modules.match.di.modules.TagDetailsType
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig
import ru.pelrorex.modules.worldcup.ui.WorldCupDetailsModifier
import ru.pelrorex.modules.worldcup.ui.viewmodels.WorldCupCountriesDiscoveryViewModel
import ru.pelrorex.modules.worldcup.utils.WorldCupNavigatorImpl

@Module
interface WorldCupModule {
    @Binds
    @IntoMap
    @TagDetailsType.Tag(TagDetailsType.WORLD_CUP)
    fun provideWorldCupDetailsModifier(modifier: WorldCupDetailsModifier): TagDetailsModifier

    @Binds
    @IntoMap
    @ViewModelKey(WorldCupCountriesDiscoveryViewModel::class)
    fun bindWorldCupCountriesDiscoveryViewModel(viewModel: WorldCupCountriesDiscoveryViewModel): ViewModel

    @Binds
    fun bindWorldCupNavigator(navigator: WorldCupNavigatorImpl): WorldCupNavigator

    companion object {
        @Provides
        @IntoSet
        fun provideWorldCupConfigInitializer(): IRemoteConfigInitializer {
            return WorldCupRemoteConfig.Initializer
        }
    }
}
