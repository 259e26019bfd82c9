/*
 * Supplies a single fantasy entry for the sidebar. It draws one badge drawer item, and when that
 * item is chosen it asks the router to show FantasyFragment. Choosing it by position also logs an
 * analytics event and passes along any app link found in the extras. The nested assisted factory
 * lets Dagger build an adapter whose SidebarItemConfig arrives at runtime, while the router and
 * analytics are injected.
 */
package ru.pelrorex.modules.fantasy.runners.sidebar

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.CustomBadgeDrawerItem
import ru.pelrorex.modules.fantasy.R
import ru.pelrorex.modules.fantasy.runners.ui.fragments.FantasyFragment
import ru.pelrorex.modules.utils.AndroidUtils

class FantasySidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val router: MainRouter,
    private val analytics: Analytics
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * There is one row, and getItemForPosition ignores both position and type.
     */
    override fun getItemsCount(): Int = 1

    override fun getItemType(position: Int): Int = 0

    /**
     * A new drawer item is built on each call, and the icon is tinted with the accent color when
     * it is selected.
     */
    override fun getItemForPosition(context: Context, position: Int, type: Int): AbstractDrawerItem<*, *> {
        return CustomBadgeDrawerItem().apply {
            withIcon(R.drawable.ic_sidebar_fantasy)
            withIconTintingEnabled(true)
            withSelectedIconColorRes(R.color.accent)
            withName(R.string.sidebar_fantasy)
        }
    }

    override fun onSidebarItemChosen(position: Int, extras: Bundle?): Boolean {
        analytics.track(SidebarEvents.ClickFantasy(), MainAppLinks.Sidebar())
        openFantasy(
            link = extras?.let {
                // Bundle.getParcelable with a class argument exists only from API 33 (TIRAMISU),
                // so older versions use the deprecated untyped overload. Null extras or a missing
                // key both give a null link.
                if (AndroidUtils.isAtLeastApiVersion(Build.VERSION_CODES.TIRAMISU)) {
                    it.getParcelable("EXTRA_APPLINK", AppLink::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<AppLink>("EXTRA_APPLINK")
                }
            }
        )
        return false
    }

    /**
     * Choosing by id skips analytics and opens the fragment with no app link.
     */
    override fun onSidebarItemChosenById(id: Long): Boolean {
        openFantasy()
        return false
    }

    private fun openFantasy(link: AppLink? = null) {
        router.showFragment(FantasyFragment.newInstance(link))
    }

    companion object

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {

        abstract fun create(configItem: SidebarItemConfig): FantasySidebarAdapter

        /**
         * The coroutine scope is dropped, and only the config reaches the generated create.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): FantasySidebarAdapter {
            return create(sidebarItemConfig)
        }
    }
}
