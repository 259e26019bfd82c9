/*
 * Produces a factory that passes the fragment's SavedStateHandle to the stat fragment's view-model
 * factory.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private class SavedStateFactoryProducer(
    private val fragment: Fragment,
    private val statFragment: TournamentStatFragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments ?: Bundle()) {
            // Ignores key and requested class; the result is cast to T unchecked.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = statFragment.viewModelFactory.create(handle) as T
        }
}
