/*
 * Adds three entries to the graph's map of ViewModel bindings, each keyed by its own class through
 * ViewModelKey. The @Binds methods have no body: Dagger supplies the concrete type and stores it
 * under its key as a ViewModel.
 */
package ru.pelrorex.modules.feed.di.modules

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.pelrorex.modules.core.di.ViewModelKey
import ru.pelrorex.modules.feed.analytics.helper.FeedContentTracker
import ru.pelrorex.modules.feed.ui.viewmodels.BookmarksViewModel
import ru.pelrorex.modules.feed.ui.viewmodels.FeedHistoryViewModel

/**
 * The feed's view models that screens get from the app's ViewModelProvider.Factory (the others
 * come from their own assisted factories).
 */
@Module
abstract class FeedViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(BookmarksViewModel::class)
    abstract fun bindBookmarksViewModel(viewModel: BookmarksViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedHistoryViewModel::class)
    abstract fun bindFeedHistoryViewModel(viewModel: FeedHistoryViewModel): ViewModel

    /**
     * This binding compiles only because FeedContentTracker is a ViewModel subtype, and a repeated
     * key in the map would fail the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeedContentTracker::class)
    abstract fun bindFeedContentTracker(tracker: FeedContentTracker): ViewModel
}
