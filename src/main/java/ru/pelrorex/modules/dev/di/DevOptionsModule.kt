/*
 * Dagger bindings for the developer-options feature. It maps the DevOptionsNavigator and AdLogger
 * interfaces to their implementations here. It also adds AdsLogViewModel to the multibound
 * ViewModel map under its class key.
 */
package ru.pelrorex.modules.dev.di

import ru.pelrorex.modules.core.di.ViewModelKey
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module

import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.core.navigator.DevOptionsNavigator
import ru.pelrorex.modules.dev.navigator.DevOptionsNavigatorImpl
import ru.pelrorex.modules.dev.ui.util.DebugAdLogger
import ru.pelrorex.modules.dev.ui.viewmodels.AdsLogViewModel

@Module
internal interface DevOptionsModule {

    @Binds
    fun bindDevOptionsNavigator(navigator: DevOptionsNavigatorImpl): DevOptionsNavigator

    /**
     * Any request for AdLogger in this component's graph is served by DebugAdLogger.
     */
    @Binds
    fun bindAdsLogger(logger: DebugAdLogger): AdLogger

    @Binds
    @IntoMap
    @ViewModelKey(AdsLogViewModel::class)
    fun bindAdsLogViewModel(viewModel: AdsLogViewModel): ViewModel
}
