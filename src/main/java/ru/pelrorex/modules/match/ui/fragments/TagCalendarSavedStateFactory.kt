/*
 * Supplies the calendar fragment's view model through the saved-state factory, so the created
 * instance receives a SavedStateHandle built from the owner's registry and defaultArgs.
 */
package ru.pelrorex.modules.match.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModel

class TagCalendarSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle,
        private val fragment: TagCalendarFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Ignores key and modelClass and always delegates to the fragment's injected viewModelFactory,
     * so the fragment must be injected before the first view model request.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.viewModelFactory.create(handle) as T
    }
}
