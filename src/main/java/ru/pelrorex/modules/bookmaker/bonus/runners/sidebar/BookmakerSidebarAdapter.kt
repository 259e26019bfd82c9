/*
 * Supplies the sidebar drawer entry for bookmaker bonuses. The adapter shows at most one item, and
 * only when ads are on, the remote config enables the feature, and the geo limit (if active)
 * allows betting ads. It builds a drawer item whose label depends on whether the app is sold, with
 * the betting age appended. Choosing the entry hands off to one BookmakerRunner made at
 * construction. getItem then stamps the config id onto the built item.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.content.Context
import android.os.Bundle
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.AgePolicyProvider
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.SidebarBookmakerBonusesDrawerItem

class BookmakerSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val showAd: ShowAdHolder,
    private val router: MainRouter,
    private val functionsConfig: FunctionsConfig,
    bookmakerRunnerFactory: BookmakerRunner.Factory,
    private val agePolicyProvider: AgePolicyProvider,
    private val remoteConfig: BookmakerBonusesRemoteConfig,
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * The runner is built once per adapter and reused for every selection.
     */
    private val bookmakerRunner = bookmakerRunnerFactory.build()

    override fun getItemsCount(): Int {
        // When the geo limit flag is off, this is true and the betting-ads check is skipped. When
        // the flag is on, betting ads must be allowed.
        val byGeo = !functionsConfig.bookmakerBonusSidebarLimitByGeo || showAd.areBettingAdsAllowed()
        // All three conditions must hold to show the one item. For example, with the geo limit on
        // and betting ads disallowed, the count is 0 even if ads and remote config are on.
        return if (byGeo && showAd.get() && remoteConfig.isEnabled()) 1 else 0
    }

    override fun getItemForPosition(context: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *>? {
        // Only the ads flag is checked again here; the geo and remote-config checks are applied in
        // getItemsCount.
        return if (showAd.get()) {
            SidebarBookmakerBonusesDrawerItem().apply {
                // This category identifier can be replaced in getItem by the sidebar config id.
                withIdentifier(Categories.BOOKMAKERS_BONUSES.id.toLong())
                withIcon(R.drawable.bookmaker_bonuses_icon)
                withSelectable(true)
                setBookmakerName(this)
            }
        } else {
            null
        }
    }

    override fun getItemType(position: Int): Int {
        // The adapter uses a single item type.
        return 0
    }

    override fun onSidebarItemChosen(position: Int, args: Bundle?): Boolean {
        bookmakerRunner.run(router, null)
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        // The id is ignored; any id leads to the same runner through position 0.
        return onSidebarItemChosen(0, null)
    }

    override fun getItem(context: Context, position: Int, onDrawerItemClick: Drawer.OnDrawerItemClickListener): AbstractDrawerItem<*, *>? {
        // The config id is set after the base class builds the item. The final identifier
        // therefore comes from sidebarItemConfig, not from the category.
        return super.getItem(context, position, onDrawerItemClick)?.apply { withIdentifier(sidebarItemConfig.id.toLong()) }
    }

    private fun setBookmakerName(item: PrimaryDrawerItem) {
        val name = if (functionsConfig.isSoldApplication) {
            router.context.getString(R.string.sidebar_owner_redirect_name)
        } else {
            router.context.getString(R.string.sidebar_bookmaker_bonuses)
        }
        // For example, a name "Bonuses" with a betting age of 18 gives "Bonuses (18+)".
        item.withName("$name (${agePolicyProvider.getBettingAdAge()}+)")
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {

        /**
         * The coroutine scope is dropped; the adapter is built from the config alone.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): BookmakerSidebarAdapter {
            return build(sidebarItemConfig)
        }

        abstract fun build(sidebarItemConfig: SidebarItemConfig): BookmakerSidebarAdapter
    }
}
