/*
 * Builds a new saved-state factory for the career view model on each call, seeding its state with
 * the fragment's arguments.
 */
package ru.pelrorex.modules.match.ui.fragments.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * fragment is the saved-state owner and argument source; owner supplies viewModelFactory.
 */
class PlayerCareerViewModelFactoryProvider(
    private val fragment: Fragment,    
    private val owner: PlayerCareerFragment,
) : () -> ViewModelProvider.Factory  {
    override fun invoke(): ViewModelProvider.Factory {
        // Missing arguments become an empty Bundle, so the handle starts with no entries.
        val bundle = fragment.arguments ?: Bundle()
        return PlayerCareerSavedStateViewModelFactory(fragment, bundle, owner)
    }
}
