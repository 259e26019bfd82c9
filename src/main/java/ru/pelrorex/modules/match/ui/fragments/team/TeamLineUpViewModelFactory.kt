/*
 * Creates TeamLineUpViewModel instances backed by saved state, delegating construction to the
 * fragment's viewModelFactory with the SavedStateHandle the base factory supplies.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import ru.pelrorex.modules.match.ui.viewmodels.team.TeamLineUpViewModel

internal class TeamLineUpViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle,
    private val fragment: TeamLineUpFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are not consulted; only the handle is passed on.
        val model: TeamLineUpViewModel = fragment.viewModelFactory.create(handle)
        return model as T
    }

}
