/*
 * Returns the fragment given at construction on every call, acting as a fixed owner producer.
 */
package ru.pelrorex.modules.comments.ui.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
