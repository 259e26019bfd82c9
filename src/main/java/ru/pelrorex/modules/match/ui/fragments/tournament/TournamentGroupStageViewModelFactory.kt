/*
 * Creates the group-stage view model through the saved-state factory machinery, so the model
 * receives a SavedStateHandle tied to the owner's registry and seeded with defaultArgs.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentGroupStageViewModel

class TournamentGroupStageViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: TournamentGroupStageFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The fragment's assisted factory builds the view model from the saved state handle
        val model: TournamentGroupStageViewModel = fragment.viewModelFactory.create(handle)
        // The key and modelClass are ignored, so every request through this factory yields a
        // TournamentGroupStageViewModel, cast to T unchecked.
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
