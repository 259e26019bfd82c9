/*
 * Supplies the same fragment on every call, as a lazy owner-producer function.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
