/*
 * Declares a base fragment for content flows. It exposes a public MutableStateFlow of ItemParams,
 * which starts at null, and subclasses must accept the current item together with its
 * AbstractContentFragment.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.MutableStateFlow

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item

abstract class AbstractContentFlowFragment : BaseFragment {

    constructor() : super()
    constructor(layoutRes: Int) : super(layoutRes)

    val pageSelectionFlow = MutableStateFlow<ItemParams?>(null)

    abstract fun setCurrentFragment(currentItem: Item, currentFragment: AbstractContentFragment)
}
