/*
 * A lifecycle view-model factory that passes the SavedStateHandle to the fragment's status view
 * model factory. Values in the constructor's bundle seed that handle as defaults, so the status
 * view model can read arguments and restored state.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.statuses.ui.StatusViewModel

/** Creates the status view model from the saved state handle. */
internal class StatusSavedStateFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: StatusFragment,
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        val viewModel: StatusViewModel = fragment.statusViewModelFactory.create(handle)
        // The key and modelClass are ignored, and this unchecked cast only holds when
        // StatusViewModel or a supertype is requested.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
