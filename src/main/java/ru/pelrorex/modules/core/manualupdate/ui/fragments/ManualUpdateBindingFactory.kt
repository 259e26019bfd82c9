/*
 * Builds the manual update screen's view binding from a fragment's existing view, so callers
 * receive it as a generic ViewBinding.
 */
package ru.pelrorex.modules.core.manualupdate.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.core.databinding.FragmentManualUpdateBinding

class ManualUpdateBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws until the fragment has created its view, so invoke only after
        // onCreateView.
        return FragmentManualUpdateBinding.bind(fragment.requireView())
    }
}
