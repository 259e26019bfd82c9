/*
 * Supplies the poll screen's ViewModelProvider.Factory on demand, built from the owner fragment's
 * saved-state registry and arguments.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PollViewModelFactoryProvider(
    private val owner: Fragment,
    private val pollFragment: PollFragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Without arguments, an empty Bundle serves as the default state.
        val bundle = owner.arguments ?: Bundle()
        return PollViewModelFactory(owner, bundle, pollFragment)
    }
}
