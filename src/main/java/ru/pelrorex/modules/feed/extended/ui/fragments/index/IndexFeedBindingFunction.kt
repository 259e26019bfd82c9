/*
 * Gives a fragment's view binding by binding its existing root view to the list layout, returned
 * as a plain ViewBinding.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.pelrorex.modules.core.databinding.FragmentList2Binding

/**
 * Binds the fragment's root view to [FragmentList2Binding].
 */
class IndexFeedBindingFunction : Function1<Fragment, ViewBinding> {

  /**
   * requireView throws if the fragment has no view, so call this only while its view exists.
   */
  override fun invoke(fragment: Fragment): ViewBinding =
    FragmentList2Binding.bind(fragment.requireView())
}
