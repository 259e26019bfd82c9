/*
 * Creates the profile view model through the injected factory, giving it a SavedStateHandle. The
 * handle is seeded with the fragment's arguments, such as EXTRA_USER_ID.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class ProfileSavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    savedState: Bundle?,
    private val fragment: ProfileFragment
) : AbstractSavedStateViewModelFactory(owner, savedState) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = fragment.viewModelFactory.create(handle) as T
}
