/*
 * Returns the same captured fragment instance every time it is invoked.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
