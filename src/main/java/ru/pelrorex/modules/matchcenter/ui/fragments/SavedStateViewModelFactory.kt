/*
 * Adapts the fragment's own view model factory to AbstractSavedStateViewModelFactory, so the model
 * it builds receives a SavedStateHandle from the given registry owner and default bundle.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Обёртка [AbstractSavedStateViewModelFactory], через которую
 * [MatchCenterViewModel] создаётся фабрикой фрагмента с [SavedStateHandle].
 */
class SavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: MatchCenterFragment,
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // key and modelClass are not consulted; the object from the fragment's factory is cast to
        // T without a check.
        @Suppress("UNCHECKED_CAST")
        return fragment.viewModelFactory.create(handle) as T
    }
}
