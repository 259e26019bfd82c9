package ru.pelrorex.modules.feed.extended.di.modules

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import ru.pelrorex.modules.feed.extended.ui.viewmodels.IndexFeedViewModel
import ru.pelrorex.modules.feed.extended.ui.viewmodels.PollViewModel

/**
 * Binds concrete view models to ViewModel so a map-based factory can supply them by key.
 */
@Module
abstract class ExtendedFeedViewModelModule {
    @Binds
    abstract fun bindIndexFeedViewModel(indexFeedViewModel: IndexFeedViewModel): ViewModel

    @Binds
    abstract fun bindPollViewModel(pollViewModel: PollViewModel): ViewModel
}
