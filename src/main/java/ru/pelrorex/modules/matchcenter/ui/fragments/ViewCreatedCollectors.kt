/*
 * Starts the page's three long-running collectors in the receiver scope: state rendering,
 * visible-range reporting and app bar offset handling. Each is started with launchIn, so they run
 * concurrently and end when that scope is cancelled.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterPageBinding
import ru.pelrorex.modules.utils.extensions.observeDataChanges
import ru.pelrorex.modules.utils.extensions.observeVisibleRange

internal fun CoroutineScope.launchPageCollectors(fragment: MatchCenterPageFragment, binding: FragmentMatchCenterPageBinding) = with(fragment) {
    pageViewModel.stateFlow.onEach(::render).launchIn(this@launchPageCollectors)

    // Ranges come both from the list's own range flow and from adapter data changes, because new
    // data can change what is visible without the list emitting; debounce(50) turns a burst of
    // data changes into one range read 50 ms after the last one.
    merge(
        binding.list.observeVisibleRange(),
        VisibleRangeFlow(
            flow = adapter!!.observeDataChanges().debounce(50),
            binding = binding,
        ),
    ).onEach(pageViewModel::onVisibleRangeChange).launchIn(this@launchPageCollectors)

    (requireActivity() as? ToolbarActivity)
        ?.appbarOffset
        ?.onEach { onAppbarOffsetChanged(offset = it) }
        ?.launchIn(this@launchPageCollectors)
}
