/*
 * Wraps one fixed fragment in a function that returns that same instance.
 */
package ru.pelrorex.modules.core.util.extensions

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
