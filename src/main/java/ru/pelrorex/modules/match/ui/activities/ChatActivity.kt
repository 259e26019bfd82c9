/*
 * Hosts a section chat chosen by a chat id. It reads the id from the launching intent, points the
 * injected chat delegate at the Russian-language section channel for that id, and shows a
 * MatchChatFragment. The fragment can reach the delegate, chat id and chat type through the match
 * activity callback. The other callback methods return fixed empty, zero or null values, or do
 * nothing.
 */
package ru.pelrorex.modules.match.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.language.Language
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.ChatType
import ru.pelrorex.modules.match.applinks.ChatAppLinks
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.ui.delegates.ChatDelegate
import ru.pelrorex.modules.match.legacy.ui.fragments.match.BaseMatchFragment
import ru.pelrorex.modules.match.ui.fragments.matchonline.MatchChatFragment

class ChatActivity : ToolbarActivity(R.layout.activity_toolbar_coordinator),
    BaseMatchFragment.MatchActivityCallback {
    /**
     * This is lateinit, so inject() must have run before onCreate reads it; otherwise the access
     * throws.
     */
    @Inject
    lateinit var _chatDelegate: ChatDelegate
    private lateinit var appLink: AppLink
    private lateinit var chatId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restrictToolbarScroll()
        // The !! throws if the intent has no chat id, so launch through createIntent.
        chatId = intent.getStringExtra(EXTRA_CHAT_ID)!!
        appLink = ChatAppLinks.Chat(chatId)
        _chatDelegate.setChannel(Language.RU, ChatType.SECTION, chatId)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and a second replace would discard it.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, MatchChatFragment())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This is called on every stop, so the delegate is told each time the screen leaves view.
        _chatDelegate.onStop()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the background counts as another screen
        // view.
        analytics.trackScreen(appLink)
    }

    override fun getChatId(): String = chatId

    override fun getChatDelegate(): ChatDelegate = _chatDelegate

    override fun getChatType(): ChatType = ChatType.SECTION

    override fun shareGoal(text: String) {}

    override fun getCoefs(): List<Item> = emptyList()

    /**
     * This returns a new flow that always holds true on each call.
     */
    override fun getMatchOnlineState(): Flow<Boolean> = MutableStateFlow(true)

    override fun getMatch(): MatchOnline? = null

    override fun getCategoryId(): Long = 0

    override fun getMatchId(): Long = 0

    override fun getMatchTime(): Long = 0

    override fun loadMatch(arg: Boolean) {}

    override fun shareMatchFinished() {}

    override fun getSpecialTargeting(): SpecialTargeting = SpecialTargeting.EMPTY

    override fun inject(injector: Injector) {
        injector.component<LegacyMatchComponent>().inject(this)
    }

    companion object {
        private const val EXTRA_CHAT_ID = "EXTRA_CHAT_ID"

        @JvmStatic
        fun createIntent(context: Context, chatId: String): Intent {
            return Intent(context, ChatActivity::class.java).apply { putExtra(EXTRA_CHAT_ID, chatId) }
        }
    }
}
