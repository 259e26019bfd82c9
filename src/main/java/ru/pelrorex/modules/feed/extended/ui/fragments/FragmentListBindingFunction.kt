/*
 * Builds a FragmentList2Binding over the fragment's root view; requireView throws if the view has
 * not been created yet or is already destroyed.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.pelrorex.modules.core.databinding.FragmentList2Binding

class FragmentListBindingFunction : Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentList2Binding.bind(fragment.requireView())
    }
}
