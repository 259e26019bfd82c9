package ru.pelrorex.modules.match.api.model.team

/**
 * Answer of v2/match_broadcast_with_poll.json: the match events shown in the chat (goals, cards,
 * substitutions, notes, the final whistle), each with the votes it got.
 */
data class ChatBroadcastDTO(
    val messages: List<Message>?
) {
    data class Message(
        val id: Long,
        /** ChatMessageType server name: ball, redcard, yellowcard, zamena, attention, finished. */
        val type: String?,
        /** Seconds. */
        val timestamp: Long,
        val minutes: String?,
        val firstPlayer: String?,
        val secondPlayer: String?,
        val description: String?,
        val video: Video?,
        val pollGoodCount: Int,
        val pollBadCount: Int
    )

    data class Video(
        val licensed: Boolean,
        val url: String?
    )
}
