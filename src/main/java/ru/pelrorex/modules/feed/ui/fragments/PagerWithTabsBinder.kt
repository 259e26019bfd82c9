/*
 * Provides a function that binds FragmentPagerWithTabsBinding to a fragment's existing view;
 * requireView throws if the view is not yet created.
 */
package ru.pelrorex.modules.feed.ui.fragments

import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.databinding.FragmentPagerWithTabsBinding

@Suppress("FunctionName")
private fun PagerWithTabsBinder() = { fragment: Fragment ->
    FragmentPagerWithTabsBinding.bind(fragment.requireView())
}
