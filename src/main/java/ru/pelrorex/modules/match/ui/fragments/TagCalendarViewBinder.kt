/*
 * Turns a fragment into its calendar layout binding.
 */
package ru.pelrorex.modules.match.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.match.databinding.FragmentMatchCalendarBinding

class TagCalendarViewBinder : (Fragment) -> ViewBinding {

    /**
     * requireView throws if the fragment has no view yet, so only call this between view creation
     * and destruction.
     */
    override fun invoke(fragment: Fragment) = FragmentMatchCalendarBinding.bind(fragment.requireView())
}
