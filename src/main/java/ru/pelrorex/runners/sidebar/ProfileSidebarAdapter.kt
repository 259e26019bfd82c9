/*
 * Builds the one profile entry in the sidebar, shown only when the language features support auth.
 * The init block collects two flows in the assisted coroutine scope: auth state changes and the
 * notification badge count. Each emission calls notifyDataSetChange so the drawer rebuilds its
 * items. getItemForPosition then reads the current auth state and the cached count to build a
 * fresh ProfileDrawerItem. Choosing the entry logs analytics and opens the profile flow, and the
 * item's notification controls call back into showNotifications.
 */
package ru.pelrorex.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

import ru.pelrorex.R
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.navigator.NotificationsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import ru.pelrorex.modules.profile.ui.fragments.MyProfileFlowFragment
import ru.pelrorex.ui.sidebar.ProfileDrawerItem

class ProfileSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    @Assisted coroutineScope: CoroutineScope,
    private val authManager: AuthManager,
    private val languageFeatures: LanguageFeatures,
    badgeCounter: BadgeCounter,
    private val router: MainRouter,
    private val notificationsNavigator: NotificationsNavigator,
    private val analytics: Analytics
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Latest value from the badge counter flow. It starts at 0, so no badge is shown until the
     * flow first emits, and a new value only reaches the screen after notifyDataSetChange rebuilds
     * the items.
     */
    private var notificationsCount = 0

    init {
        authManager.stateChanges
            .onEach { notifyDataSetChange() }
            .launchIn(coroutineScope)

        // catch comes before onEach, so an upstream error is logged and the flow ends, and the
        // last count stays in place.
        badgeCounter
            .getBadgeCounterFlow()
            .catch { Timber.e(it) }
            .onEach {
                notificationsCount = it
                notifyDataSetChange()
            }
            .launchIn(coroutineScope)
    }

    override fun getItemForPosition(context: Context, position: Int, viewType: Int): AbstractDrawerItem<*, *> {
        // Auth state is read fresh on every build, and the stateChanges collector forces a rebuild
        // so the title and icon follow logins and logouts.
        val titleRes = if (authManager.isUserAuthorized) {
            R.string.sidebar_title_profile
        } else {
            R.string.sidebar_auth_title
        }

        return ProfileDrawerItem(::showNotifications).apply {
            if (authManager.isUserAuthorized) {
                withIcon(authManager.avatar)
            } else {
                withIcon(R.drawable.ic_user)
            }
            withName(context.getString(titleRes))

            // A badge appears only for a positive count: 7 shows "7", 100 or more shows "99+", and
            // 0 shows no badge.
            if (notificationsCount > 0) {
                var badgeText = notificationsCount.toString()
                if (notificationsCount > 99) badgeText = "99+"
                withBadge(StringHolder(badgeText))

                val style = BadgeStyle()
                style.withCornersDp(15)
                style.withMinWidth(24)
                style.withPaddingLeftRightDp(8)
                style.withTextColorRes(R.color.blue_100)
                withBadgeStyle(style)
            }
        }
    }

    override fun getItemsCount(): Int {
        // Returning zero hides the entry completely when auth is not supported.
        return if (languageFeatures.isAuthSupported()) 1 else 0
    }

    override fun getItemType(position: Int): Int {
        // A single view type is enough because there is at most one item.
        return 0
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        val event = if (authManager.isUserAuthorized) {
            SidebarEvents.ClickProfile()
        } else {
            SidebarEvents.ClickSignIn()
        }
        analytics.track(event, MainAppLinks.Sidebar())

        openMyProfile()
        return false
    }

    /**
     * Unlike selection by position, selection by id opens the profile without tracking any
     * analytics event.
     */
    override fun onSidebarItemChosenById(id: Long): Boolean {
        openMyProfile()
        return false
    }

    override fun getItem(context: Context, position: Int, onDrawerItemClick: Drawer.OnDrawerItemClickListener): AbstractDrawerItem<*, *>? {
        // The configured id is set on whatever item the base class builds. If the base returns
        // null, null passes through.
        return super.getItem(context, position, onDrawerItemClick)?.apply {
            withIdentifier(sidebarItemConfig.id)
        }
    }

    private fun openMyProfile() {
        router.showFragment(MyProfileFlowFragment.newInstance())
    }

    /**
     * This is internal so it can be passed as a function reference into each ProfileDrawerItem.
     * Navigation uses the router's context, and the sidebar is toggled only when that context is a
     * MainActivity. Otherwise that step is skipped.
     */
    internal fun showNotifications() {
        analytics.track(SidebarEvents.ClickNotifications(), MainAppLinks.Sidebar())
        notificationsNavigator.openNotifications(router.context)

        (router.context as? MainActivity)?.toggleSidebar()
    }

    companion object {}

    /**
     * Dagger supplies the injected dependencies, while each build call supplies the item config
     * and the scope in which the flows are collected.
     */
    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        abstract override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): ProfileSidebarAdapter
    }
}
