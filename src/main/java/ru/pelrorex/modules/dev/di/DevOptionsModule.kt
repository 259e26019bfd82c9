package ru.pelrorex.modules.dev.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module

import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.core.navigator.DevOptionsNavigator
import ru.pelrorex.modules.dev.navigator.DevOptionsNavigatorImpl
import ru.pelrorex.modules.dev.ui.util.DebugAdLogger
import ru.pelrorex.modules.dev.ui.viewmodels.AdsLogViewModel

@Module
interface DevOptionsModule {

    /**
     * Binds the navigator interface so code outside this module can open the dev menu without
     * referencing DebugActivity.
     */
    @Binds
    fun bindDevOptionsNavigator(navigator: DevOptionsNavigatorImpl): DevOptionsNavigator

    @Binds
    fun bindAdsLogger(logger: DebugAdLogger): AdLogger

    /**
     * Exposes AdsLogViewModel under the plain ViewModel type; the binding carries no map key, so
     * only one such binding fits a component.
     */
    @Binds
    fun bindAdsLogViewModel(viewModel: AdsLogViewModel): ViewModel
}
