/*
 * Base of live message contents; each subclass reports its content type.
 */
package ru.pelrorex.modules.match.legacy.entities.live.content

import ru.pelrorex.modules.match.legacy.api.params.LiveMessageContentType

abstract class LiveMessageContent {

    abstract val type: LiveMessageContentType
}
