/*
 * Builds a new saved-state factory on each call, with one fragment as registry owner and the other
 * supplying the view model factory.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import androidx.fragment.app.Fragment

class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val outer: TournamentGroupStageFragment
) : () -> androidx.lifecycle.ViewModelProvider.Factory {

    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Null arguments become an empty bundle of default state.
        return TournamentGroupStageViewModelFactory(fragment, fragment.arguments ?: Bundle(), outer)
    }
}
