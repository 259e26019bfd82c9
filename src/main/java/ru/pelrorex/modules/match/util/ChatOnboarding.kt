/*
 * Decides whether to show a badge on the main chat: a chat id must be configured, the chat must
 * not have been opened, and fewer than fifteen sessions may have passed since the badge was first
 * checked. Both the opened flag and the first session are stored in preferences, so
 * notifyChatOpened hides the badge across restarts.
 */
package ru.pelrorex.modules.match.util

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.int

class ChatOnboarding @Inject constructor(
    appPreferences: AppPreferences,
    private val sessionManager: SessionManager,
    private val functionsConfig: FunctionsConfig
) {

    private var chatOpened by appPreferences.adapter.preferences.boolean(MAIN_CHAT_OPENED, false)
    private var firstSessionWithChat by appPreferences.adapter.preferences.int(FIRST_SESSION_WITH_CHAT, -1)

    fun shouldShowBadge(): Boolean = functionsConfig.mainChatId.isNotEmpty()
            && !chatOpened
            && run {
        // Reached only with a configured id and an unopened chat; -1 means no session was recorded
        // yet. Example: a first check in session 3 shows the badge through session 17, since 17 -
        // 3 = 14 < 15.
        if (firstSessionWithChat < 0) {
            firstSessionWithChat = sessionManager.currentSession
        }

        sessionManager.currentSession - firstSessionWithChat < MAX_SESSION_FOR_BADGE
    }

    fun notifyChatOpened() {
        chatOpened = true
    }



    companion object {

        private const val MAIN_CHAT_OPENED = "main_chat_opened"
        private const val FIRST_SESSION_WITH_CHAT = "first_session_with_chat"

        private const val MAX_SESSION_FOR_BADGE = 15
    }
}
