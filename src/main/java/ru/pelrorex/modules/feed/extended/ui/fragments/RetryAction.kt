/*
 * Calls the view model's retry each time it is invoked, taking no arguments and returning nothing.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel

internal class RetryAction(
    private val tagFeedViewModel: TagFeedViewModel
) : Function0<Unit> {

    override fun invoke() {
        tagFeedViewModel.retry()
    }
}
