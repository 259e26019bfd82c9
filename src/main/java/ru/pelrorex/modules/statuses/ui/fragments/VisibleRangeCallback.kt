package ru.pelrorex.modules.statuses.ui.fragments

/** Passes the visible range of the list on to the comments view model. */
internal class VisibleRangeCallback(
    private val fragment: StatusFragment,
    private val range: IntRange,
) : () -> Unit {
    /**
     * The range is fixed when this callback is built, so each visible-range change needs a new
     * instance.
     */
    override fun invoke() {
        fragment.commentsViewModel.onVisibleRangeChange(range)
    }
}
