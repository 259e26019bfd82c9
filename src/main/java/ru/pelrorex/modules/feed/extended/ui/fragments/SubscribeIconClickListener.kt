/*
 * Routes subscribe-icon taps on a regular feed match item to the view model's
 * onSubscribeIconClick, the handler name also used for flagman items.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem

internal class SubscribeIconClickListener(
    private val tagFeedViewModel: TagFeedViewModel
) : Function1<FeedMatchItem, Unit> {

    override fun invoke(item: FeedMatchItem) {
        tagFeedViewModel.onSubscribeIconClick(item)
    }
}
