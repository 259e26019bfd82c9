/*
 * Renders each tag feed UI state it receives on the fragment, synchronously.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import kotlin.coroutines.Continuation

import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel

// Adapts the non-suspending render call to the suspend-style collector signature
internal class RenderUiStateFunction(
    private val tagFeedFragment: TagFeedFragment
) : Function2<TagFeedViewModel.UiState, Continuation<Unit>, Any?> {

    override fun invoke(
        state: TagFeedViewModel.UiState,
        continuation: Continuation<Unit>
    ): Any? {
        tagFeedFragment.render(state)
        // Returning Unit rather than the coroutine suspension marker tells the caller the call
        // finished without suspending, so the continuation is never resumed here.
        return Unit
    }
}
