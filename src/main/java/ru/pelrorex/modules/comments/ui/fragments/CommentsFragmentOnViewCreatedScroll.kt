package ru.pelrorex.modules.comments.ui.fragments

/** Suspending adapter of the `onScroll` reference bound to the view model. */
internal class CommentsFragmentOnViewCreatedScroll(
    /** View model notified of scroll positions. */
    private val receiver: ru.pelrorex.modules.comments.viewmodel.CommentsViewModel,
) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        // The position arrives already relative to the comments adapter when it comes through the
        // relative-position flow.
        receiver.onScroll(position)
    }
}
