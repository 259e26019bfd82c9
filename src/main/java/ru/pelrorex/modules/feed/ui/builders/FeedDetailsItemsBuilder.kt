/*
 * Splits a feed's details into a tag item and a related-news section, each an empty list when its
 * source data is empty.
 */
package ru.pelrorex.modules.feed.ui.builders

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.FeedDetails
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsItems
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsTagsItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem

class FeedDetailsItemsBuilder @Inject constructor(
    private val ctx: Context,
    private val feedItemBuilder: FeedItemBuilder
) {
    fun build(details: FeedDetails): FeedDetailsItems {
        val tags = if (details.tags.isEmpty()) {
            emptyList()
        } else {
            listOf(FeedDetailsTagsItem(details.tags))
        }
        val additional = if (details.related.isEmpty()) {
            emptyList()
        } else {
            val list = mutableListOf<Item>()
            // The section title comes first, followed by the items built for all related feeds.
            list.add(SectionTitleItem(ctx.getString(R.string.section_related_news)))
            // Every related feed is set to the news doc type before FeedItemBuilder sees it,
            // changing the Feed objects held in details in place.
            details.related.forEach { feed ->
                feed.docTypeId = DocType.NEWS.id
            }
            list.addAll(feedItemBuilder.build(details.related))
            list
        }
        return FeedDetailsItems(
            tags = tags,
            related = additional
        )
    }
}
