/*
 * Maps the network bean StatusShareInfo onto the parcelable StatusAttachment, field by field. The
 * nullable overload returns null for a missing share and otherwise calls the non-null one.
 */
package ru.pelrorex.modules.statuses.ui.builder

import javax.inject.Inject
import ru.pelrorex.modules.statuses.api.model.StatusShareInfo
import ru.pelrorex.modules.statuses.entities.StatusAttachment

/**
 * Turns a status's share into what the status shows; a status without a share has no attachment.
 */
class StatusAttachmentBuilder @Inject constructor() {

    fun build(shareInfo: StatusShareInfo?): StatusAttachment? = shareInfo?.let { build(it) }

    /**
     * Both overloads take StatusShareInfo and differ only in nullability, so this JVM name keeps
     * their signatures apart for Java.
     */
    @JvmName("buildFromShareInfo")
    fun build(shareInfo: StatusShareInfo): StatusAttachment {
        // A missing image leaves both picture addresses null, and a missing meta gives a 0 by 0
        // size.
        return StatusAttachment(
            id = shareInfo.id,
            type = shareInfo.type,
            objectId = shareInfo.objectId,
            title = shareInfo.title,
            description = shareInfo.description,
            site = shareInfo.site,
            url = shareInfo.url,
            applink = shareInfo.applink,
            imageUrl = shareInfo.image?.full,
            thumbUrl = shareInfo.image?.thumb,
            imageWidth = shareInfo.meta?.originalWidth ?: 0f,
            imageHeight = shareInfo.meta?.originalHeight ?: 0f
        )
    }
}
