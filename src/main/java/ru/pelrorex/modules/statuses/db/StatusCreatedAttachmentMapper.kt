/*
 * Converts a status share attachment to and from a CreatedStatusAttachmentCache row. Unlike
 * StatusCacheMapper, reading here does not treat a zero attachId as "no attachment". It always
 * returns a StatusShareInfo with both image and meta filled from the columns.
 */
package ru.pelrorex.modules.statuses.db

import javax.inject.Inject

import ru.pelrorex.modules.statuses.api.model.StatusShareInfo
import ru.pelrorex.modules.storage.model.statuses.CreatedStatusAttachmentCache

class StatusCreatedAttachmentMapper @Inject constructor() {
    fun map(cached: CreatedStatusAttachmentCache): StatusShareInfo {
        return StatusShareInfo().apply {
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

    /**
     * The third constructor argument is the current time in milliseconds. A missing image stores
     * null full and thumb URLs. A missing meta stores 0.0f for width and height, so a stored size
     * of zero cannot be told apart from an unknown size.
     */
    fun map(key: String?, shareInfo: StatusShareInfo): CreatedStatusAttachmentCache {
        return CreatedStatusAttachmentCache(
                0,
                key,
                System.currentTimeMillis(),
                shareInfo.id,
                shareInfo.objectId,
                shareInfo.title,
                shareInfo.description,
                shareInfo.type,
                shareInfo.url,
                shareInfo.applink,
                shareInfo.site,
                shareInfo.image?.full,
                shareInfo.image?.thumb,
                shareInfo.meta?.originalWidth ?: 0.0f,
                shareInfo.meta?.originalHeight ?: 0.0f
        )
    }
}
