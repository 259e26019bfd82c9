package ru.pelrorex.modules.statuses.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.statuses.databinding.FragmentStatusContentBinding

/** Binds the status content layout to the fragment's view. */
internal class StatusContentBinder : (Fragment) -> ViewBinding {
    /**
     * Call only after the view exists; requireView throws before onCreateView returns or after the
     * view is destroyed.
     */
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentStatusContentBinding.bind(fragment.requireView())
    }
}
