/*
 * Adapts the poll fragment's own viewModelFactory to the saved-state factory API, so each created
 * ViewModel gets a SavedStateHandle.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class PollViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val pollFragment: PollFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Key and modelClass are not consulted; whatever the fragment's factory builds is cast to
        // T.
        return pollFragment.viewModelFactory.create(handle) as T
    }
}
