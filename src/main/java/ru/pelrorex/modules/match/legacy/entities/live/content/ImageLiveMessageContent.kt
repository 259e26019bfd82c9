/*
 * Live message content for a still image: a source url, an optional link target, and the IMAGE
 * content type.
 */
package ru.pelrorex.modules.match.legacy.entities.live.content

import ru.pelrorex.modules.match.legacy.api.params.LiveMessageContentType

class ImageLiveMessageContent(
        val url: String,
        val href: String?
) : LiveMessageContent() {

    override val type: LiveMessageContentType
        get() = LiveMessageContentType.IMAGE
}
