/*
 * Supplies at most one non-selectable drawer entry that leads to the purchase screen, with its
 * visibility driven by ShowAdHolder. The count and the item builder each read showAd.get() on
 * every call, so they agree only while the flag stays the same between those calls. Choosing the
 * entry, by position or by id, starts BuySubscriptionActivity through the router.
 */
package ru.pelrorex.runners.sidebar

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import ru.pelrorex.R
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.ui.activities.preferences.BuySubscriptionActivity
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.core.ads.ShowAdHolder

/**
 * This is just a hardcoded item.
 * It is shown only while ads are enabled and opens the subscription purchase screen.
 */
class SubscriptionSidebarAdapter(
    sidebarItemConfig: SidebarItemConfig,
    private val router: IRouter,
    private val showAd: ShowAdHolder,
) :
    SidebarAdapter(sidebarItemConfig) {

    override fun getItemsCount() =
        if (showAd.get()) 1 else 0

    override fun getItemForPosition(context: Context?, position: Int, itemType: Int): AbstractDrawerItem<*, *>? =
        if (showAd.get()) {
            DrawerItem()
                    .withSelectable(false)
                    .withIcon(R.drawable.ic_sidebar_no_ads)
                    .withIconTintingEnabled(true)
                    .withSelectedIconColorRes(R.color.accent)
                    .withName(R.string.sidebar_in_app)
        } else {
            // With ads off the count is 0, so any position gets null.
            null
        }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        router.startActivity(Intent(router.context, BuySubscriptionActivity()::class.java))
        // The intent is started through the router whatever position is passed, and the method
        // still reports false.
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        // getPositionById always gives 2, and onSidebarItemChosen does not read the position, so
        // every id leads to the purchase screen.
        return onSidebarItemChosen(getPositionById(id), null)
    }

    override fun getItemType(position: Int) = 0

    override fun getPositionById(id: Long) = 2

}
