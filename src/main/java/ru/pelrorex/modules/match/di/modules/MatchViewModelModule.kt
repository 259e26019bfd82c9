/*
 * Adds three ViewModels to the Map<Class, ViewModel> multibinding under their own classes through
 * ViewModelKey, so code that consumes that map can look each one up by class.
 */
package ru.pelrorex.modules.match.di.modules

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.pelrorex.modules.core.di.ViewModelKey

import ru.pelrorex.modules.match.favourites.presentation.viewmodels.FavouritesViewModel
import ru.pelrorex.modules.match.ui.viewmodels.matchcenter.MatchOfDayViewModel
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.BookmakerViewModel

@Module
abstract class MatchViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(BookmakerViewModel::class)
    abstract fun bindBookmakerViewModel(viewModel: BookmakerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavouritesViewModel::class)
    abstract fun bindFavouritesWithEditModeViewModel(viewModel: FavouritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MatchOfDayViewModel::class)
    abstract fun bindMatchOfDayViewModel(viewModel: MatchOfDayViewModel): ViewModel
}
