/*
 * Adapts a lambda into a saved-state view model factory, so a caller builds its view model from
 * the SavedStateHandle that the base factory prepares for the owner and default args.
 */
package ru.pelrorex.modules.core.util.extensions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle?,
    private val creator: (SavedStateHandle) -> ViewModel
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass and casts the creator's result to T, so the creator must return
     * the requested type.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ) = creator(handle) as T
}
