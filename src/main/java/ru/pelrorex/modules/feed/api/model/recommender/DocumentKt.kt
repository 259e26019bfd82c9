/*
 * Maps a core Document onto a new Feed through chained setters, mostly copying fields one to one.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.feed.api.model.Feed

fun Document.toFeed(): Feed = Feed()
    .setId(id)
    .setDocType(docType)
    .setTitle(title)
    .setContent(text)
    .setUserName(author?.nick)
    .setUserId(author?.id ?: 0L)
    .setCommentsCount(commentsCount)
    .setImageTop(imageUrl)
    .setHot(isHot)
    .setRatePlus(ratePlus)
    .setRateMinus(rateMinus)
    .setRateTotal(ratePlus - rateMinus)
    .setPostedTime(publishedTimeStamp)
    .setApplink(pageInfo?.appLink.orEmpty())
    .setLink(pageInfo?.url)
