/*
 * Bridges the AndroidX saved-state factory to the fragment's own viewModelFactory by handing it
 * the SavedStateHandle that AbstractSavedStateViewModelFactory builds from the owner and default
 * args.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateTagFeedViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val tagFeedFragment: TagFeedFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Each request returns whatever viewModelFactory.create yields for the handle, whatever
        // key or modelClass was requested.
        return tagFeedFragment.viewModelFactory.create(handle) as T
    }
}
