/*
 * Builds the recommender view model through the AndroidX saved-state factory path, taking its
 * inputs from the hosting FeedContentFragment.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.feed.ui.viewmodels.RecommenderViewModel

class RecommenderSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: FeedContentFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Ignores key, modelClass and handle, passes the fragment's itemParams and shared
     * feedContentViewModel to the injected factory, then casts the result to the requested T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        fragment.recommenderViewModelFactory.create(
            fragment.itemParams,
            fragment.feedContentViewModel
        ) as T
}
