/*
 * Plugs TagDetailsActivity's viewModelFactory into the saved-state factory API. The base class
 * builds a SavedStateHandle from the owner's registry and defaultArgs, and create passes that
 * handle on.
 */
package ru.pelrorex.modules.match.ui.activities

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.match.ui.viewmodels.tagdetails.TagDetailsViewModel

class SavedStateTagDetailsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: TagDetailsActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // key and modelClass are ignored, so callers must request the type that
        // activity.viewModelFactory actually builds. The activity's factory is read at create
        // time, not at construction, so it must be set by then.
        @Suppress("UNCHECKED_CAST")
        return activity.viewModelFactory.create(handle) as T
    }
}
