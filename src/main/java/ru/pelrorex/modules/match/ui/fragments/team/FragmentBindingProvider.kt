/*
 * Wraps a fragment's existing view in FragmentListNoRefreshBinding, returned as a generic
 * ViewBinding.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ru.pelrorex.modules.core.databinding.FragmentListNoRefreshBinding

internal class FragmentBindingProvider : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws unless the fragment's view currently exists.
        return FragmentListNoRefreshBinding.bind(fragment.requireView())
    }
}
