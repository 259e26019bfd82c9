/*
 * Binds the tournament stats layout to a fragment's already-inflated view.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.pelrorex.modules.match.databinding.FragmentTournamentStatsBinding

private class FragmentBindingInflater : (Fragment) -> ViewBinding {
    /**
     * Throws unless the fragment currently has a view.
     */
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentTournamentStatsBinding.bind(fragment.requireView())
}
