/*
 * Turns a fragment into its FragmentTransfersBinding by binding to the fragment's already inflated
 * root view.
 */
package ru.pelrorex.modules.match.transfers.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.match_transfers.databinding.FragmentTransfersBinding

class FragmentTransfersBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws IllegalStateException before onCreateView returns or after the view
        // is destroyed.
        return FragmentTransfersBinding.bind(fragment.requireView())
    }
}
