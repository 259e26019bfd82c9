/*
 * Builds a chat app link with the chat id as authority and path chat.
 */
package ru.pelrorex.modules.match.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object ChatAppLinks {
    fun Chat(chatId: String) = AppLink {
        authority(chatId)
        path("chat")
    }
}
