/*
 * Adds one sidebar entry that opens the main chat, shown only when FunctionsConfig provides a
 * non-empty main chat id. ChatOnboarding decides whether the entry carries a "new" badge. When the
 * entry is opened while the badge is due, onboarding is notified first and the adapter then asks
 * for a redraw, so the rebuilt item re-reads the badge state. Every id resolves to position 0, so
 * choosing by id behaves like a tap on the single entry. The Factory passes only the
 * SidebarItemConfig to the Dagger-generated create.
 */
package ru.pelrorex.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.CustomBadgeDrawerItem
import ru.pelrorex.modules.core.ui.sidebar.NewBadgeStyle
import ru.pelrorex.modules.match.ui.activities.ChatActivity
import ru.pelrorex.modules.match.util.ChatOnboarding

class ChatSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val router: MainRouter,
    private val chatOnboarding: ChatOnboarding,
    functionsConfig: FunctionsConfig
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Read once at construction, so later config changes do not affect an existing adapter.
     */
    private val chatId: String = functionsConfig.mainChatId

    /**
     * An empty id gives 0 items, which hides the entry; otherwise there is exactly 1.
     */
    override fun getItemsCount(): Int = if (chatId.isNotEmpty()) 1 else 0

    override fun getItemForPosition(context: Context?, position: Int, viewType: Int): AbstractDrawerItem<*, *> {
        return CustomBadgeDrawerItem()
            .withSelectable(false)
            .withIcon(R.drawable.ic_sidebar_chat)
            .withIconTintingEnabled(true)
            .withSelectedIconColorRes(R.color.selected_icon_in_sidebar)
            .withName(R.string.nav_main_chat)
            .apply {
                // The badge decision is checked again on every build, so a redraw after
                // notifyChatOpened reflects the new onboarding state.
                if (chatOnboarding.shouldShowBadge()) {
                    withBadgeStyle(NewBadgeStyle())
                    withBadge(R.string.nav_main_chat_badge)
                }
            }
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // Onboarding is updated before notifyDataSetChange so the rebuild sees the change. When no
        // badge is due, this step is skipped and the chat opens directly.
        if (chatOnboarding.shouldShowBadge()) {
            chatOnboarding.notifyChatOpened()
            notifyDataSetChange()
        }
        // The chat opens on every choice, whether or not the badge was shown.
        router.startActivity(ChatActivity.createIntent(router.context, chatId))
        return false
    }

    override fun getItemType(position: Int): Int = 0

    override fun onSidebarItemChosenById(id: Long): Boolean {
        // getPositionById returns 0 for any id, and the click runs with no bundle.
        return onSidebarItemChosen(getPositionById(id), null)
    }

    override fun getPositionById(id: Long): Int {
        return 0
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        abstract fun create(sidebarItemConfig: SidebarItemConfig): ChatSidebarAdapter

        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
            // Adapts the generated create to the sidebar factory signature; the coroutine scope is
            // not passed on.
            return create(sidebarItemConfig)
        }
    }
}
