/*
 * Lets the saved-state machinery create the career view model while the fragment's own factory
 * does the building, so the model receives a SavedStateHandle tied to the given owner and default
 * arguments.
 */
package ru.pelrorex.modules.match.ui.fragments.player

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerViewModel

/**
 * Runtime proxy to provide player career view model with state from {@see PlayerCareerFragment}
 */
class PlayerCareerSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner, 
    bundle: Bundle?,
    private val fragment: PlayerCareerFragment,
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // key and modelClass are ignored: every request gets what the fragment's factory builds,
        // so callers must ask for that type or the cast fails where T is used.
        return fragment.viewModelFactory.create(handle) as T
    }
}
