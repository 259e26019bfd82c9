/*
 * Puts MainViewModel and ManualUpdateViewModel into a multibound map keyed by their class through
 * ViewModelKey, and binds SportsViewModelFactory as the ViewModelProvider.Factory.
 */
package ru.pelrorex.modules.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateViewModel
import ru.pelrorex.modules.core.ui.viewmodels.MainViewModel
import ru.pelrorex.modules.core.ui.viewmodels.factories.SportsViewModelFactory

@Module
interface CoreViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ManualUpdateViewModel::class)
    fun bindManualUpdateViewModel(manualUpdateViewModel: ManualUpdateViewModel): ViewModel

    @Binds
    fun bindViewModelFactory(factory: SportsViewModelFactory): ViewModelProvider.Factory
}
