/*
 * Maps a doc type to its share event. News, material, blog post and status give analyticsName plus
 * _share with value other, and every other type gives SimpleEvent.EMPTY.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType

object FeedItemEvents {

    fun ShareFeed(docType: DocType) = when (docType) {
        DocType.NEWS,
        DocType.MATERIAL,
        DocType.BLOG_POST,
        DocType.STATUS -> SimpleEvent(
            event = docType.analyticsName + "_share",
            value = "other",
        )
        else -> SimpleEvent.EMPTY
    }

}
