/*
 * Turns a fragment into a group-stage layout binding over its existing view; requireView throws if
 * that view is not created yet.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.match.databinding.FragmentTournamentGroupStageBinding

object BindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentTournamentGroupStageBinding.bind(fragment.requireView())
    }
}
