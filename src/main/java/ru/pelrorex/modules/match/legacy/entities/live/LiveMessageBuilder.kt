/*
 * Turns a match's raw online messages into a flat list of display messages and gathers the video
 * URLs found along the way. Messages with empty content are dropped. Each remaining message is
 * expanded by the content builder into content parts, and each part becomes its own LiveMessage
 * with the message's minute and type.
 */
package ru.pelrorex.modules.match.legacy.entities.live

import javax.inject.Inject

import kotlin.collections.emptyList

import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.match.legacy.api.params.LiveMessageContentType
import ru.pelrorex.modules.match.legacy.entities.live.content.LiveMessageContent
import ru.pelrorex.modules.match.legacy.entities.live.content.LiveMessageContentBuilder
import ru.pelrorex.modules.match.legacy.entities.live.content.VideoLiveMessageContent
import ru.pelrorex.modules.utils.text.StringUtils

class LiveMessageBuilder @Inject constructor(
    private val contentBuilder: LiveMessageContentBuilder
) {

    fun build(messages: List<MatchOnlineDTO.Message>?): Result {
        if (messages.isNullOrEmpty()) return Result(emptyList())

        val videoUrls = ArrayList<String>()
        val liveMessages = messages
            .asSequence()
            .filter { !it.content.isNullOrEmpty() }
            .flatMap { message ->
                val type = LiveMessageType.typeOf(message.type)
                contentBuilder.build(message)
                    .mapIndexed { index, content: LiveMessageContent ->
                        if (content.type == LiveMessageContentType.VIDEO) {
                            // Filled as a side effect while the sequence runs, and the toList()
                            // call below forces that run before the result is built.
                            videoUrls.add((content as VideoLiveMessageContent).url)
                        }
                        val minutes = message.minute
                        val minuteText =
                            if (minutes > 0 && index == 0) {
                                StringUtils.formatMinutes(minutes)
                            } else {
                                null
                            }
                        LiveMessage(
                            minutes, minuteText, type, content
                        )
                    }
            }
            .toList()

        return Result(liveMessages, videoUrls)
    }

    class Result(val messages: List<LiveMessage>, val videoUrls: List<String> = emptyList())
}
