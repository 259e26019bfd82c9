/*
 * Builds the team stats view model through the injected factory on the fragment. The key and model
 * class are ignored, and the saved-state handle, seeded with the fragment arguments, is the only
 * input.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class TeamStatsSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: TeamStatsFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return fragment.viewModelFactory.create(handle) as T
    }
}
