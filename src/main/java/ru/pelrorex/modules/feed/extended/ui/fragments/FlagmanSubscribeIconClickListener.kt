/*
 * Routes subscribe-icon taps on a flagman match item to the view model's onSubscribeIconClick, so
 * the view model handles them, not the fragment.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem

internal class FlagmanSubscribeIconClickListener(
    private val tagFeedViewModel: TagFeedViewModel
) : Function1<FlagmanFeedMatchItem, Unit> {

    override fun invoke(item: FlagmanFeedMatchItem) {
        tagFeedViewModel.onSubscribeIconClick(item)
    }
}
