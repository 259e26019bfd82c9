/*
 * Converts statuses in both directions between the nested Status model and the flat StatusCache
 * storage row. Reading a row rebuilds the text, author, time, rating, attachment and original-post
 * objects from single columns. Writing a status flattens those objects back into columns and
 * stamps the row with the current time. When reading, a zero attachId or originalId means the row
 * has no attachment or no original post.
 */
package ru.pelrorex.modules.statuses.db

import javax.inject.Inject

import ru.pelrorex.modules.statuses.api.model.Status
import ru.pelrorex.modules.statuses.api.model.StatusShareInfo
import ru.pelrorex.modules.storage.model.statuses.StatusCache

class StatusCacheMapper @Inject constructor() {
    fun map(list: List<StatusCache>?): List<Status> {
        // A null list gives an empty list rather than null; each element goes through the
        // single-row overload below.
        return list?.map { this.map(it) } ?: emptyList()
    }

    fun map(cached: StatusCache): Status {
        return Status().apply {
            id = cached.id
            state = cached.state
            stateName = cached.stateName
            tags = cached.tags

            repostCount = cached.repostsCount
            commentsCount = cached.commentsCount

            link = cached.link

            // The row keeps canShare as a boolean, while Status uses an int flag, so true becomes
            // 1 and false becomes 0; isTruncated below is converted the same way.
            canShare = if (cached.isCanShare) 1 else 0
            text = Status.Text(cached.full, cached.title, cached.brief,
                    if (cached.isTruncated) 1 else 0)
            author = Status.Author(cached.userId, cached.userName, cached.userAvatar,
                    cached.userSex, cached.userProfileLink, cached.userBalls)
            createTime = Status.Time(cached.timestamp)
            rateInfo = Status.RateInfo(cached.rate, cached.ratePlus, cached.rateMinus)

            // An attachId of zero is read as no attachment, and shareInfo is left unset. Otherwise
            // image and meta are always created, even when their columns are empty.
            if (cached.attachId != 0L) {
                shareInfo = StatusShareInfo().apply {
                    id = cached.attachId
                    type = cached.attachType
                    objectId = cached.attachObjectId
                    url = cached.attachUrl
                    applink = cached.attachApplink
                    site = cached.attachSite
                    title = cached.attachTitle
                    description = cached.attachDescription

                    image = StatusShareInfo.Image().apply {
                        full = cached.attachImageFull
                        thumb = cached.attachImageThumb
                    }

                    meta = StatusShareInfo.Meta().apply {
                        originalHeight = cached.attachImageHeight
                        originalWidth = cached.attachImageWidth
                    }
                }
            }

            // Only the original post's id and author name are stored, so only those two fields are
            // restored; a zero id leaves originalInfo unset.
            if (cached.originalId != 0L) {
                originalInfo = Status().apply {
                    id = cached.originalId
                    author = Status.Author().apply {
                        name = cached.originalUserName
                    }
                }
            }
        }
    }

    /**
     * The text, author, createTime and rateInfo objects are read without null checks, so a status
     * missing any of them fails here, not later.
     */
    fun map(key: String?, status: Status): StatusCache {
        val cache = StatusCache(
                0, key, 0, status.id, status.state, status.stateName,
                status.createTime.timestamp,
                status.repostCount, status.commentsCount, status.rateInfo.total,
                status.rateInfo.plus, status.rateInfo.minus,
                status.link, status.canShare == 1, status.tags,
                status.text.brief, status.text.full, status.text.title,
                status.text.isTruncated,
                status.author.id, status.author.name, status.author.avatar,
                status.author.link, status.author.sex, status.author.balls)

        // Without shareInfo, the attachment columns keep whatever StatusCache starts them with.
        // Reading the row back relies on attachId staying zero in that case.
        if (status.shareInfo != null) {
            cache.attachId = status.shareInfo.id
            cache.attachTitle = status.shareInfo.title
            cache.attachDescription = status.shareInfo.description
            cache.attachType = status.shareInfo.type
            cache.attachUrl = status.shareInfo.url
            cache.attachApplink = status.shareInfo.applink
            cache.attachSite = status.shareInfo.site
            cache.attachObjectId = status.shareInfo.objectId

            if (status.shareInfo.image != null) {
                cache.attachImageFull = status.shareInfo.image.full
                cache.attachImageThumb = status.shareInfo.image.thumb

                // The size is nested inside the image check, so meta on an attachment that has no
                // image is not stored.
                if (status.shareInfo.meta != null) {
                    cache.attachImageWidth = status.shareInfo.meta.originalWidth
                    cache.attachImageHeight = status.shareInfo.meta.originalHeight
                }
            }
        }

        if (status.originalInfo != null) {
            cache.originalId = status.originalInfo.id
            cache.originalUserName = status.originalInfo.author.name
        }


        // Set after all the other columns; it holds the wall-clock milliseconds at the moment of
        // mapping.
        cache.insertionTimestamp = System.currentTimeMillis()
        return cache
    }
}
