/*
 * Turns a fragment into the search screen's view binding by binding its existing root view;
 * requireView throws if the fragment has no view at that moment.
 */
package ru.pelrorex.modules.search.ui.fragments

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.search.databinding.FragmentUniversalSearchBinding

private class BindingFactory : Function1<Fragment, FragmentUniversalSearchBinding> {
    override fun invoke(fragment: Fragment): FragmentUniversalSearchBinding =
        FragmentUniversalSearchBinding.bind(fragment.requireView())
}
