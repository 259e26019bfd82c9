/*
 * Builds a tab change analytics event for the tag details screen, labelled with the tab name given
 * at construction.
 */
package ru.pelrorex.modules.match.ui.activities

import com.snowplowanalytics.snowplow.event.AbstractEvent
import ru.pelrorex.modules.match.analytics.TagEvents

internal class TabChangeEventProvider(
    private val activity: TagDetailsActivity,
    private val tab: String
) : suspend () -> AbstractEvent {

    override suspend fun invoke(): AbstractEvent {
        // tagId and tagType are read from the view model when the event is built, not when this
        // provider is made, so they reflect the tag at that moment.
        val tagId = activity.viewModel.tagId
        val tagType = activity.viewModel.tagType
        return TagEvents.ChangeTab(tagId, tagType, tab)
    }
}
