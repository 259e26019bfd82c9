/*
 * Supplies a single sidebar entry for news from all categories, shown only while the remote A/B
 * config reports it enabled. The sidebar asks getItemsCount, builds the entry with
 * getItemForPosition, and passes clicks to onSidebarItemChosen, which opens ContainerActivity
 * hosting a NewsFragment for Categories.ALL. Choosing by id goes through getPositionById, which
 * always answers POS_ALL, so every id opens the same screen. The nested Factory holds the config
 * and router so the sidebar can build the adapter for each item config.
 */
package ru.pelrorex.runners.sidebar

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.config.remoteconfig.SidebarNewsAbRemoteConfig
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment

class AllNewsSidebarAdapter(
    sidebarItemConfig: SidebarItemConfig,
    private val remoteConfig: SidebarNewsAbRemoteConfig,
    private val router: IRouter
) : SidebarAdapter(sidebarItemConfig) {

    companion object {
        /**
         * Position of the only entry; every id passed to getPositionById maps to it.
         */
        private const val POS_ALL = 0
    }

    override fun getItemsCount(): Int {
        // The flag is read on every call, so the entry appears or disappears as the remote config
        // changes: enabled gives 1 item, disabled gives 0.
        return if (remoteConfig.isEnabled()) 1 else 0
    }

    override fun getItemForPosition(context: Context?, position: Int, viewType: Int): AbstractDrawerItem<*, *> {
        // Position and viewType are ignored, because there is only ever one entry; each call
        // builds a fresh item.
        return DrawerItem()
            .withSelectable(false)
            .withIcon(R.drawable.ic_sidebar_news)
            .withIconTintingEnabled(true)
            .withSelectedIconColorRes(R.color.selected_icon_in_sidebar)
            .withName(R.string.just_news)
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // The screen title and the entry name both use R.string.just_news; the fragment gets the
        // ALL category id and false.
        val intent = ContainerActivity.createIntent(router.context, R.string.just_news, NewsFragment.newInstance(Categories.ALL.id, false))
        router.startActivity(intent)

        // Returns false on every path.
        return false
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        // Any id resolves to POS_ALL, and the click runs with no bundle.
        return onSidebarItemChosen(getPositionById(id), null)
    }

    override fun getPositionById(id: Long): Int {
        return POS_ALL
    }

    class Factory(
        private val remoteConfig: SidebarNewsAbRemoteConfig,
        private val router: IRouter
    ) : ISidebarItemAdapterFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
            return AllNewsSidebarAdapter(sidebarItemConfig, remoteConfig, router)
        }
    }
}
