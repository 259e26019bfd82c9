/*
 * Binds the FragmentListParallaxBinding layout onto a fragment's existing root view and returns
 * the binding.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.Lambda

import ru.pelrorex.modules.core.databinding.FragmentListParallaxBinding

class FeedListBindingFunction : Lambda<ViewBinding>(1), Function1<Fragment, ViewBinding> {
    /**
     * requireView throws while the fragment has no view, so call this only between view creation
     * and destruction.
     */
    override fun invoke(fragment: Fragment): ViewBinding = FragmentListParallaxBinding.bind(fragment.requireView())
}
