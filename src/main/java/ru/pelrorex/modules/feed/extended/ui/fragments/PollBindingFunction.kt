/*
 * Binds the poll layout to a fragment's already created view, exposed as a plain ViewBinding.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.feed_extended.databinding.FragmentPollBinding

class PollBindingFunction : Function1<Fragment, ViewBinding> {

    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView throws if the fragment's view does not exist yet.
        return FragmentPollBinding.bind(fragment.requireView())
    }
}
