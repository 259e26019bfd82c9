package ru.pelrorex.modules.bookmaker.bonus.di.modules

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerValidationViewModel

@Module
interface BookmakerBonusViewModelModule {

    /**
     * Both view models bind to plain ViewModel; without keys Dagger sees two bindings of one type.
     */
    @Binds
    fun bindBookmakerBonusViewModel(viewModel: BookmakerBonusViewModel): ViewModel

    @Binds
    fun bindBookmakerValidationViewModel(viewModel: BookmakerValidationViewModel): ViewModel
}
