/*
 * Lets AndroidX build the fragment's view model with a SavedStateHandle seeded from args, while
 * construction itself goes through the fragment's own factory.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class FeedListFragmentSavedStateFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle,
    private val feedListFragment: FeedListFragment
) : AbstractSavedStateViewModelFactory(
    owner,
    args
) {

    /**
     * key and modelClass are ignored; viewModelFactory is read only here, so it must be assigned
     * before the view model is first requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast is unchecked here, so any type mismatch surfaces later where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return feedListFragment.viewModelFactory.create(handle) as T
    }
}
