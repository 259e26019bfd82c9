/*
 * Builds the blog screen's view model by passing the saved-state handle, seeded from the default
 * arguments, to the fragment's injected view-model factory.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class BlogFragmentSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: BlogFragment,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Key and modelClass are ignored, and the cast to T is unchecked.
        return fragment.viewModelFactory.create(handle) as T
    }
}
