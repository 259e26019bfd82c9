/*
 * Wraps one fragment as a no-argument function that returns that same instance.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
