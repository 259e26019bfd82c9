/*
 * Supplies the news view model through the saved-state factory API by delegating to the factory
 * held by the given NewsFragment, so the view model comes from that fragment's own factory.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class NewsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle,
    private val newsFragment: NewsFragment,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key, requested class and SavedStateHandle are all ignored, and the unchecked cast
        // means a mismatch with modelClass only fails where the result is used.
        return newsFragment.viewModelFactory.create() as T
    }
}
