/*
 * Recognises links that point to the configured main chat and turns them into an intent for
 * ChatActivity. matches accepts a link only when a main chat id is configured and the link pairs
 * that id with the word chat. process then opens the main chat.
 */
package ru.pelrorex.modules.match.applinks.processors

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.match.ui.activities.ChatActivity

class ChatAppLinkProcessor @Inject constructor(
    private val funcConfig: FunctionsConfig
) : AppLinkProcessor {
    override fun matches(appLink: AppLink): Boolean {
        // With an empty main chat id, no link matches at all.
        if (funcConfig.mainChatId.isEmpty()) return false
        val authority = appLink.uri.authority ?: return false
        val firstSegment = appLink.uri.pathSegments.getOrNull(0) ?: return false
        // The main chat id may come either as the authority or as the first path segment
        return when {
            firstSegment == "chat" && authority == funcConfig.mainChatId -> true
            firstSegment == funcConfig.mainChatId && authority == "chat" -> true
            else -> false
        }
    }

    override fun process(appLink: AppLink, context: Context): Intent? {
        // The id comes from config, not from the link. With mainChatId 42, both the 42 authority
        // with chat path and the chat authority with 42 path open chat 42.
        return ChatActivity.createIntent(context, funcConfig.mainChatId)
    }
}
