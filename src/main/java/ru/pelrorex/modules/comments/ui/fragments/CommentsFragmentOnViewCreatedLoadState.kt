package ru.pelrorex.modules.comments.ui.fragments

/** Suspending adapter of the `renderInitialLoadState` reference bound to the fragment. */
internal class CommentsFragmentOnViewCreatedLoadState(
    /** Fragment that renders the initial load state. */
    private val receiver: ru.pelrorex.modules.comments.ui.fragments.CommentsFragment,
) : suspend (ru.pelrorex.modules.core.util.paginator.Paginator.LoadState) -> Unit {
    override suspend fun invoke(loadState: ru.pelrorex.modules.core.util.paginator.Paginator.LoadState) {
        // Only the initial load state reaches this call; append and refresh states are routed
        // elsewhere.
        receiver.renderInitialLoadState(loadState)
    }
}
