/*
 * Binds a fragment's existing root view to the career layout binding; call it only while that view
 * exists, because requireView throws otherwise.
 */
package ru.pelrorex.modules.match.ui.fragments.player

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.match.databinding.FragmentPlayerCareerBinding

class PlayerCareerBindingProvider : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = FragmentPlayerCareerBinding.bind(fragment.requireView())
}
