/*
 * Puts the two bonus view models into the ViewModel map keyed by their class. A map-based factory
 * can then construct them, with their injected dependencies, when the UI asks for that class.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerValidationViewModel

@Module
interface BookmakerBonusViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(BookmakerBonusViewModel::class)
    fun bindBookmakerBonusViewModel(viewModel: BookmakerBonusViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookmakerValidationViewModel::class)
    fun bindBookmakerValidationViewModel(viewModel: BookmakerValidationViewModel): ViewModel
}
