/*
 * Builds a view model factory on each call: saved state comes from one fragment, while the view
 * model itself is built by another fragment's viewModelFactory, which gets the SavedStateHandle.
 */
package ru.pelrorex.modules.fantasy.runners.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Description: provides factory that creates the fantasy view model with a saved state handle
 */
internal class SavedStateFactoryProvider(
    private val savedStateFragment: Fragment,
    private val fantasyFragment: FantasyFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val fragment = savedStateFragment
        // Missing fragment arguments fall back to an empty Bundle, so the handle starts with no
        // default values rather than failing.
        return object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments ?: Bundle()) {
            /**
             * The key and modelClass are ignored and the result is cast to T, so callers must
             * request the class that viewModelFactory builds.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = fantasyFragment
                .viewModelFactory
                .create(handle) as T
        }
    }
}
