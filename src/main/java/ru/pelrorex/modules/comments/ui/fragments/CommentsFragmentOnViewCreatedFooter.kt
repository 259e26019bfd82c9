package ru.pelrorex.modules.comments.ui.fragments

/** Passes each append load state to the footer adapter on the list's next frame. */
internal class CommentsFragmentOnViewCreatedFooter(
    /** Binding captured from onViewCreated. */
    private val binding: ru.pelrorex.modules.comments.databinding.FragmentCommentsBinding,
    /** Fragment whose footer adapter shows the state. */
    private val fragment: ru.pelrorex.modules.comments.ui.fragments.CommentsFragment,
) : suspend (ru.pelrorex.modules.core.util.paginator.Paginator.LoadState) -> Unit {
    override suspend fun invoke(loadState: ru.pelrorex.modules.core.util.paginator.Paginator.LoadState) {
        // Posting defers the footer update to the list's message queue, so the state is not
        // applied inside the suspending call or mid-layout.
        binding.list.post({ fragment.footerAdapter.setState(loadState) })
    }
}
