/*
 * Plugs the fragment's own viewModelFactory into the saved-state factory API. The base class
 * builds a SavedStateHandle from the owner's registry and defaultArgs, and create passes that
 * handle on.
 */
package ru.pelrorex.modules.match.transfers.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.match.transfers.ui.viewmodels.TransfersViewModel

class SavedStateTransfersViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: TransfersFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are ignored, so callers must request the type that
        // fragment.viewModelFactory actually builds. The fragment's factory is read at create
        // time, not at construction, so it must be set by then.
        @Suppress("UNCHECKED_CAST")
        return fragment.viewModelFactory.create(handle) as T
    }
}
