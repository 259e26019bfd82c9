package ru.pelrorex.modules.statuses.ui.fragments

import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel

/** Passes scroll positions on to the comments view model. */
internal class ScrollCallback(private val viewModel: CommentsViewModel) : suspend (Int) -> Unit {
    /**
     * Positions arrive unchanged; any mapping into comment positions must happen upstream.
     */
    override suspend fun invoke(position: Int) {
        viewModel.onScroll(position)
    }
}
