/*
 * Lists promoted apps from the AppsAd enum as sidebar entries when FunctionsConfig enables them,
 * and opens an entry's link when it is chosen. A position is an index into AppsAd.values() in
 * declaration order, so the count, the built item and the chosen link all line up for the same
 * index. Dagger assisted injection supplies the Context and FunctionsConfig, while the Factory
 * passes only the SidebarItemConfig when the sidebar builds the adapter.
 */
package ru.pelrorex.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.runners.sidebar.items.AppsAd

class AppsAdsSidebarAdapter @AssistedInject constructor(
    private val ctx: Context,
    private val funcConfig: FunctionsConfig,
    @Assisted sidebarItemConfig: SidebarItemConfig
) : SidebarAdapter(sidebarItemConfig) {

    override fun getItemsCount(): Int {
        // Both flags must be true; if either one is false the count is 0 and no app entry is
        // shown.
        return if (funcConfig.enableOurApps && funcConfig.showOurAppsInSidebar) {
            AppsAd.values().size
        } else {
            0
        }
    }

    override fun getItemForPosition(context: Context, position: Int, viewType: Int): AbstractDrawerItem<*, *> {
        // Precondition: 0 <= position < AppsAd.values().size. For example, position 1 picks the
        // second declared constant.
        val app = AppsAd.values()[position]

        return DrawerItem().apply {
            withSetSelected(false)
            withIcon(app.iconRes)
            withName(app.nameRes)
        }
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // Opens the app's link with ACTION_VIEW, so the system chooses which installed app handles
        // the URI.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(AppsAd.values()[position].link)
        // Android requires FLAG_ACTIVITY_NEW_TASK when ctx is not an Activity context.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ctx.startActivity(i)

        return false
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        // Choosing by id opens nothing and returns false.
        return false
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        abstract fun create(sidebarItemConfig: SidebarItemConfig): AppsAdsSidebarAdapter

        /**
         * Adapts the Dagger-generated create to the sidebar factory signature; the coroutine scope
         * is not passed on.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
            return create(sidebarItemConfig)
        }
    }
}
