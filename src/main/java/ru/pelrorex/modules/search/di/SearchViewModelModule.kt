/*
 * Dagger module that binds SearchViewModel to the ViewModel type, so it is injected wherever a
 * ViewModel is requested.
 */
package ru.pelrorex.modules.search.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel

@Module
interface SearchViewModelModule {
    @Binds
    fun bindSearchViewModel(searchViewModel: SearchViewModel?): ViewModel?
}
