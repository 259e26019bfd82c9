/*
 * Binds FragmentContentBinding to the fragment's root view; requireView throws when the fragment
 * has no view.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.feed.databinding.FragmentContentBinding

class FragmentContentBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentContentBinding.bind(fragment.requireView())
}
