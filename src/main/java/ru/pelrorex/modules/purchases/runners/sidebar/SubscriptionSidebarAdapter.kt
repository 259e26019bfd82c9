/*
 * Supplies the sidebar's buy-subscription entry. The item count decides whether the entry appears:
 * one item only when subscriptions are enabled in the functions config, showAd returns true and
 * the language supports subscriptions, otherwise zero. Choosing the entry by position or by id
 * starts BuySubscriptionActivity through the router, but only the position path tracks an
 * analytics event. The factory adapts the generic builder signature, which also passes a coroutine
 * scope, to an assisted build that takes only the item config.
 */
package ru.pelrorex.modules.purchases.runners.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.purchases.R
import ru.pelrorex.modules.purchases.ui.activities.BuySubscriptionActivity

class SubscriptionSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val router: MainRouter,
    private val showAd: ShowAdHolder,
    private val funcConfig: FunctionsConfig,
    private val analytics: SnowplowAnalytics,
    private val languageFeatures: LanguageFeatures
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Position and type are unused because there is at most one item; null when showAd is false
     * keeps this consistent with a zero count.
     */
    override fun getItemForPosition(context: Context, position: Int, type: Int): AbstractDrawerItem<*, *>? {
        return if (showAd.get()) {
            DrawerItem()
                .withSelectable(false)
                .withIcon(R.drawable.ic_sidebar_no_ads)
                .withIconTintingEnabled(true)
                .withSelectedIconColorRes(R.color.accent)
                .withName(R.string.sidebar_in_app)
        } else {
            null
        }
    }

    /**
     * The single item type is 0 for every position.
     */
    override fun getItemType(position: Int): Int = 0

    override fun getItemsCount(): Int {
        return if (funcConfig.enableSubscription && showAd.get() && languageFeatures.isSubscriptionSupported()) {
            1
        } else 0
    }

    /**
     * The click is tracked before navigating. Like the id-based handler, this returns false after
     * starting the activity.
     */
    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        analytics.track(SidebarEvents.ClickBuySubscription(), MainAppLinks.Sidebar())
        openPurchases()
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        openPurchases()
        return false
    }

    /**
     * The intent is built from the router's context, and the router starts it.
     */
    private fun openPurchases() {
        val intent = Intent(router.context, BuySubscriptionActivity::class.java)
        router.startActivity(intent)
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        /**
         * The coroutine scope is dropped, since the adapter does not use one.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SubscriptionSidebarAdapter {
            return build(sidebarItemConfig)
        }

        abstract fun build(sidebarItemConfig: SidebarItemConfig): SubscriptionSidebarAdapter
    }
}
