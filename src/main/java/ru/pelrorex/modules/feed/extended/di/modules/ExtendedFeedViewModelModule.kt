/*
 * Adds the two feed view models to Dagger's ViewModel map, keyed by their class, so a factory
 * reading that map can build either one by type.
 */
package ru.pelrorex.modules.feed.extended.di.modules

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.feed.extended.ui.viewmodels.IndexFeedViewModel
import ru.pelrorex.modules.feed.extended.ui.viewmodels.PollViewModel

@Module
abstract class ExtendedFeedViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(IndexFeedViewModel::class)
    abstract fun bindIndexFeedViewModel(indexFeedViewModel: IndexFeedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PollViewModel::class)
    abstract fun bindPollViewModel(pollViewModel: PollViewModel): ViewModel
}
