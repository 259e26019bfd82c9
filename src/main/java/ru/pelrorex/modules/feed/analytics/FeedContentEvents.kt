/*
 * Builds the scroll event and the page data for a news or post screen. Values come from the loaded
 * Feed when it is present and from the item parameters otherwise.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.PageData
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.FeedDetails

object FeedContentEvents {

    fun ScrollContent(scroll: Float) = SimpleEvent(
        event = "scroll",
        value = scroll.toString(),
    )

    fun createPageData(
        itemParams: ItemParams,
        feed: Feed?,
        feedDetails: FeedDetails?,
    ): Map<String, Any?>? {
        // Feed fields win over itemParams, so without a feed the page is described from itemParams
        // alone and has no sections.
        val docType = feed?.docType ?: itemParams.docType
        val objectId = feed?.id ?: itemParams.finalObjectId
        val sectionIds = feed?.let { listOf(it.categoryId) } ?: emptyList()
        // Only news and blog posts produce page data; any other doc type returns null.
        val pageType = when (docType) {
            DocType.NEWS -> "news"
            DocType.BLOG_POST -> "post"
            else -> return null
        }
        // A tag with isMain 1 goes to mainTags and one with 0 goes to otherTags, while a negative
        // value lands in neither. Null details give two empty lists.
        val mainTagIds = feedDetails?.tags?.filter { it.isMain > 0 }?.map { it.id }
        val otherTagIds = feedDetails?.tags?.filter { it.isMain == 0 }?.map { it.id }

        return PageData(
            id = objectId.toString(),
            type = pageType,
            sections = sectionIds,
            mainTags = mainTagIds ?: emptyList(),
            otherTags = otherTagIds ?: emptyList(),
        )
    }

}
