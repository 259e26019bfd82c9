/*
 * Live message content for an animated GIF: a source url, an optional link target, and the GIF
 * content type.
 */
package ru.pelrorex.modules.match.legacy.entities.live.content

import ru.pelrorex.modules.match.legacy.api.params.LiveMessageContentType

class GifLiveMessageContent(
        val url: String,
        val href: String?
) : LiveMessageContent() {

    override val type: LiveMessageContentType
        get() = LiveMessageContentType.GIF
}
