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
 * The view models of the feed screens (bookmarks, reading history, the article reader's tracker), for SportsViewModelFactory.
 */
@Module
interface FeedViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(BookmarksViewModel::class)
    fun bindBookmarksViewModel(viewModel: BookmarksViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedHistoryViewModel::class)
    fun bindFeedHistoryViewModel(viewModel: FeedHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedContentTracker::class)
    fun bindFeedContentTracker(viewModel: FeedContentTracker): ViewModel
}
