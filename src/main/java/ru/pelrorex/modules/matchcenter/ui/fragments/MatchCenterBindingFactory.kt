/*
 * Binds FragmentMatchCenterBinding to a fragment's already created view and returns it as plain
 * ViewBinding.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterBinding

/**
 * Создаёт [FragmentMatchCenterBinding] по view фрагмента.
 */
class MatchCenterBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws when the fragment has no view yet or no longer has one.
        return FragmentMatchCenterBinding.bind(fragment.requireView())
    }
}
