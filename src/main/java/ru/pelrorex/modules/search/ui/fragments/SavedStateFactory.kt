/*
 * Connects the fragment's own view model factory to AndroidX saved-state creation, so the
 * SearchViewModel receives a SavedStateHandle backed by the owner's registry and default
 * arguments.
 */
package ru.pelrorex.modules.search.ui.fragments

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel

internal class SavedStateFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: UniversalSearchFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The requested key and class are not consulted, and fragment.viewModelFactory is read
        // only now, at creation time, so it must be set before the view model is first requested.
        val model: SearchViewModel = fragment.viewModelFactory.create(handle)
        return model as T
    }
}
