/*
 * Binds a fragment's existing view to the shared pager-with-tabs-and-zero-data layout. requireView
 * throws when the fragment has no view.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsAndZeroDataBinding

class BlogFragmentBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentPager2WithTabsAndZeroDataBinding.bind(fragment.requireView())
    }
}
