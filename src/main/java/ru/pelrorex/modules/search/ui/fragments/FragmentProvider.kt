/*
 * Returns the same captured fragment on every call, as a zero-argument producer.
 */
package ru.pelrorex.modules.search.ui.fragments

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
