/*
 * Returns the same captured fragment on every call, as a lazy producer.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import androidx.fragment.app.Fragment

internal class SavedStateFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
