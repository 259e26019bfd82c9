/*
 * Binds a fragment's root view as the comments-screen binding; requireView throws if the fragment
 * has no view yet.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.comments.databinding.FragmentCommentsBinding

class FragmentBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentCommentsBinding.bind(fragment.requireView())

}
