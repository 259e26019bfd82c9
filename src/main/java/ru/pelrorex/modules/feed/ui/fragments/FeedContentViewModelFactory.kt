/*
 * Creates the feed content view model for a FeedContentFragment through the saved-state factory
 * API, handing the fragment's own factory the data source class, source and item parameters, and
 * comment id.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel

class FeedContentViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: FeedContentFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // These fragment properties are read only when create runs, so they must already be set by
        // the time the view model is first requested.
        val viewModel = fragment.feedContentViewModelFactory.create(
            fragment.dataSourceClass,
            fragment.sourceParams,
            fragment.itemParams,
            fragment.commentId
        )
        return viewModel as T
    }
}
