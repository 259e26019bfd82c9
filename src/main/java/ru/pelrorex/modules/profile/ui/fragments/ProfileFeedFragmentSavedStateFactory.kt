/*
 * Lets androidx lifecycle build the feed view model, passing the SavedStateHandle made by the base
 * class on to the fragment's own factory.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

// Creates the fragment's view model through its factory with a SavedStateHandle
public class ProfileFeedFragmentSavedStateFactory(savedStateRegistryOwner: SavedStateRegistryOwner, defaultArgs: Bundle?, private val fragment: ProfileFeedFragment) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // viewModelFactory is read only here, so it must be set before the model is first
        // requested.
        val model = fragment.viewModelFactory.create(handle)
        // key and modelClass go unused, and the cast relies on the caller's T.
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
