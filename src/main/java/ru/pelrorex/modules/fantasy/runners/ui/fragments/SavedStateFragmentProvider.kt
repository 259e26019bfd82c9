package ru.pelrorex.modules.fantasy.runners.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Description: provides the fragment that owns the saved state view model
 */
internal class SavedStateFragmentProvider(
    private val savedStateFragment: Fragment
) : () -> Fragment {

    /**
     * Always returns the same fragment, so every caller resolves state against one owner.
     */
    override fun invoke(): Fragment = savedStateFragment
}
